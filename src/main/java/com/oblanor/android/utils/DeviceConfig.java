package com.oblanor.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.oblanor.android.BuildConfig;

/**
 * Where the app's backend lives. The build's API_BASE_URL is used unless the setting
 * {@link #KEY_API_BASE_URL} in the default SharedPreferences names another one (it must end in "/"
 * and have no path).
 */
public class DeviceConfig {

    public static final String KEY_API_BASE_URL = "api_base_url";

    private final SharedPreferences mPreferences;

    private DeviceConfig(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static DeviceConfig init(Context context) {
        return new DeviceConfig(context);
    }

    public String getBaseUrl() {
        return mPreferences.getString(KEY_API_BASE_URL, BuildConfig.API_BASE_URL);
    }
}
