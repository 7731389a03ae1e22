// Stand-in for Fabric's Kit base class (io.fabric.sdk.android:fabric), which no registry serves.
package io.fabric.sdk.android;

/**
 * A component handed to {@link Fabric#with}.
 */
public abstract class Kit {
}
