package com.oblanor.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sylario.appi.models.SharedPreferencesKey;

/**
 * The signed-in user's session, kept in the default SharedPreferences so every instance sees it.
 * The token goes under {@link SharedPreferencesKey#ACCESS_TOKEN}, where the API interceptor reads
 * it through ApplicationSettings.
 */
public class CustomDataAndSessionManager {

    private static final String KEY_USER_NAME = "USER_NAME";
    private static final String KEY_USER_PHOTO = "USER_PHOTO";

    private final SharedPreferences mPreferences;

    public CustomDataAndSessionManager(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public void saveUser(String token, String fullName, String photoUrl) {
        mPreferences.edit()
                .putString(SharedPreferencesKey.ACCESS_TOKEN, token)
                .putString(KEY_USER_NAME, fullName)
                .putString(KEY_USER_PHOTO, photoUrl)
                .apply();
    }

    /**
     * Saves the session right after a log-in from a dialog.
     */
    public void saveUserInit(String token, String fullName, String photoUrl) {
        saveUser(token, fullName, photoUrl);
    }

    public boolean isUserLoggedIn() {
        return mPreferences.getString(SharedPreferencesKey.ACCESS_TOKEN, null) != null;
    }

    public String getUserPhoto() {
        return mPreferences.getString(KEY_USER_PHOTO, null);
    }

    public void saveUserPhoto(String photoUrl) {
        mPreferences.edit().putString(KEY_USER_PHOTO, photoUrl).apply();
    }

    public void logoutUser() {
        mPreferences.edit()
                .remove(SharedPreferencesKey.ACCESS_TOKEN)
                .remove(KEY_USER_NAME)
                .remove(KEY_USER_PHOTO)
                .apply();
    }
}
