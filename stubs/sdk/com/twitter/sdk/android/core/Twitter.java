// Stand-in for Twitter Kit's Twitter entry point (com.twitter.sdk.android:twitter-core), which no registry serves.
package com.twitter.sdk.android.core;

import android.content.Context;

/**
 * Start-up hook: makes the {@link TwitterCore} instance, which restores a saved session.
 */
public class Twitter {

    public static void initialize(Context context) {
        TwitterCore.init(context.getApplicationContext());
    }
}
