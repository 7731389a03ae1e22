// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which no registry serves.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Hands out this install's push token, a random id made on first use. The token is kept in the
 * SharedPreferences file {@link #PREFS_NAME} (key {@link #KEY_TOKEN}) once a Context is known,
 * which is after {@link FirebaseInstanceIdService} has been created in this process; until then
 * it lives in memory only, and is written to that file as soon as a Context turns up (unless the
 * file already holds a token from an earlier run, which then wins).
 */
public class FirebaseInstanceId {

    public static final String PREFS_NAME = "firebase_iid";
    public static final String KEY_TOKEN = "token";

    private static final FirebaseInstanceId sInstance = new FirebaseInstanceId();

    private Context mContext;
    private String mToken;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return sInstance;
    }

    synchronized void setContext(Context context) {
        mContext = context.getApplicationContext();
    }

    public synchronized String getToken() {
        if (mContext == null) {
            if (mToken == null) mToken = UUID.randomUUID().toString();
            return mToken;
        }
        SharedPreferences preferences = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = mToken != null ? mToken : UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        mToken = token;
        return token;
    }
}
