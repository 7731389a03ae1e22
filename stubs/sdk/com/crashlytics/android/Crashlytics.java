// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics), which no registry serves.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Plain stand-in: reports no crashes anywhere.
 */
public class Crashlytics extends Kit {
}
