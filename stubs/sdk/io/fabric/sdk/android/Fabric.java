// Stand-in for Fabric's entry point (io.fabric.sdk.android:fabric), which no registry serves.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Plain stand-in: starts none of the kits it is given.
 */
public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
