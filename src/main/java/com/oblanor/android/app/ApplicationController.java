/*
 * Initializes Crashlytics through Fabric, Twitter, Facebook app-event activation and Hawk storage
 * once, when the application object is created. It keeps that object in a static field so other
 * code can reach it, along with a token held only in memory.
 */
package com.oblanor.android.app;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.facebook.appevents.AppEventsLogger;
import com.orhanobut.hawk.Hawk;
import com.twitter.sdk.android.core.Twitter;

import io.fabric.sdk.android.Fabric;

public class ApplicationController extends MultiDexApplication {

    public static final boolean OPEN_POST_IN_APP = false;

    private static ApplicationController mSingleton;

    private String mToken;

    @Override
    public void onCreate() {
        super.onCreate();
        mSingleton = this;

        Fabric.with(this, new Crashlytics());
        Twitter.initialize(this);

        AppEventsLogger.activateApp(this);

        Hawk.init(this).build();
    }

    /**
     * Returns null until onCreate has assigned the singleton.
     */
    public static ApplicationController getInstance() {
        return mSingleton;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        this.mToken = token;
    }
}
