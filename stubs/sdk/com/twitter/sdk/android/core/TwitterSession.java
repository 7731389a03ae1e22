// Stand-in for Twitter Kit's TwitterSession (com.twitter.sdk.android:twitter-core), which no registry serves.
package com.twitter.sdk.android.core;

/**
 * A signed-in user: the OAuth token and secret the access-token call returned, plus the user's
 * id and screen name.
 */
public class TwitterSession {

    private final String mToken;
    private final String mSecret;
    private final long mUserId;
    private final String mUserName;

    public TwitterSession(String token, String secret, long userId, String userName) {
        mToken = token;
        mSecret = secret;
        mUserId = userId;
        mUserName = userName;
    }

    public String getToken() {
        return mToken;
    }

    public String getSecret() {
        return mSecret;
    }

    public long getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }
}
