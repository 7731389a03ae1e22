// Stand-in for Twitter Kit's TwitterCore (com.twitter.sdk.android:twitter-core), which no registry serves.
package com.twitter.sdk.android.core;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Holds the session manager and the API client of the active session. The REST base URL is the
 * setting {@link #KEY_BASE_URL} in the app's default SharedPreferences, {@link #DEFAULT_BASE_URL}
 * unless set; it is read whenever a client is made.
 */
public class TwitterCore {

    public static final String KEY_BASE_URL = "twitter_base_url";
    public static final String DEFAULT_BASE_URL = "https://api.twitter.com/";

    private static TwitterCore sInstance;

    private final Context mContext;
    private final SessionManager mSessionManager;
    private TwitterApiClient mApiClient;

    private TwitterCore(Context context) {
        mContext = context;
        mSessionManager = new SessionManager(context);
    }

    static synchronized void init(Context context) {
        sInstance = new TwitterCore(context);
    }

    public static synchronized TwitterCore getInstance() {
        if (sInstance == null) throw new IllegalStateException("Twitter.initialize(Context) has not run");
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }

    public String getBaseUrl() {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString(KEY_BASE_URL, DEFAULT_BASE_URL);
    }

    public SessionManager getSessionManager() {
        return mSessionManager;
    }

    /**
     * The client of the active session; a new one is made when the session has changed.
     */
    public synchronized TwitterApiClient getApiClient() {
        TwitterSession session = mSessionManager.getActiveSession();
        if (mApiClient == null || mApiClient.getSession() != session) mApiClient = new TwitterApiClient(session);
        return mApiClient;
    }
}
