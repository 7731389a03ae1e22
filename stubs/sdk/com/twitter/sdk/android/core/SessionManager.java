// Stand-in for Twitter Kit's SessionManager (com.twitter.sdk.android:twitter-core), which no registry serves.
package com.twitter.sdk.android.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the active session in the SharedPreferences file {@link #PREFS_NAME} (keys oauth_token,
 * oauth_token_secret, user_id, screen_name), so it survives a restart.
 */
public class SessionManager {

    public static final String PREFS_NAME = "twitter_session";

    private final SharedPreferences mPreferences;
    private TwitterSession mActiveSession;

    SessionManager(Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String token = mPreferences.getString("oauth_token", null);
        if (token != null) {
            mActiveSession = new TwitterSession(token, mPreferences.getString("oauth_token_secret", null),
                    mPreferences.getLong("user_id", 0), mPreferences.getString("screen_name", null));
        }
    }

    public synchronized TwitterSession getActiveSession() {
        return mActiveSession;
    }

    /**
     * A null session fails here with a NullPointerException at getToken, whereas Twitter Kit
     * rejects it up front with an IllegalArgumentException.
     */
    public synchronized void setActiveSession(TwitterSession session) {
        mActiveSession = session;
        mPreferences.edit()
                .putString("oauth_token", session.getToken())
                .putString("oauth_token_secret", session.getSecret())
                .putLong("user_id", session.getUserId())
                .putString("screen_name", session.getUserName())
                .apply();
    }

    public synchronized void clearActiveSession() {
        mActiveSession = null;
        mPreferences.edit().clear().apply();
    }
}
