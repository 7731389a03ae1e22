package com.sylario.appi.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.sylario.appi.models.SharedPreferencesKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Helper with SharedPreferences.
 */
public class ApplicationSettings {

    /**
     * Every method shares this one editor, and each method applies or commits its own changes
     * before it returns.
     */
    private SharedPreferences sharedPrefs;
    private SharedPreferences.Editor prefsEditor;

    /**
     * These keys are kept by deletePreferencesExceptPincode. The list includes IS_TOOLTIP_SHOWN,
     * so the tooltip flag also survives that wipe.
     */
    private static final String[] arrayKeysToIgnore = {"PASSCODE", "DEFAULT_PINCODE_STATUS",
            "PIN_CHALLENGE_CANCELLED_PREFERENCE_KEY",
            "ONLY_BACKGROUND_TIMEOUT_PREFERENCE_KEY", "LAST_ACTIVE_MILLIS", "ALGORITHM",
            "TIMEOUT_MILLIS_PREFERENCE_KEY", "PASSWORD_SALT_PREFERENCE_KEY", "IS_TOOLTIP_SHOWN"};

    private static final String[] arrayTooltipKeys = { "IS_TOOLTIP_SHOWN"};

    /**
     * Arrays.asList views are fixed-size, and only contains() is called on them.
     */
    private static final List<String> keysToIgnore = Arrays.asList(arrayKeysToIgnore);
    private static final List<String> tooltipKeys = Arrays.asList(arrayTooltipKeys);

    private static final String IS_TOOLTIP_SHOWN = "IS_TOOLTIP_SHOWN";

    /**
     * class constructor
     *
     * @param context The application context
     */
    public ApplicationSettings(Context context) {
        // The default preferences file for the context, so every instance reads and writes the
        // same store.
        this.sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.prefsEditor = sharedPrefs.edit();
    }

    /**
     * Save preferences.
     *
     * @param data The list
     * @param tag  The tag
     * @param <T>  Generic
     */
    public <T> void saveListGeneric(List<T> data, String tag) {
        Gson gson = new Gson();
        // The whole list is stored as one JSON string under tag, replacing any earlier value.
        String json = gson.toJson(data);
        prefsEditor.putString(tag, json);
        prefsEditor.apply();
    }

    /**
     * Load preferences.
     *
     * @param tag   The tag
     * @param array The array with data
     * @param <T>   Generic
     * @return Return generic object
     */
    public <T> List<T> loadListGeneric(String tag, Class<T[]> array) {
        List<T> data;
        Gson gson = new Gson();
        // A missing key reads as the empty string, and the method then returns an empty mutable
        // list.
        String json = sharedPrefs.getString(tag, "");
        if (json.isEmpty()) {
            data = new ArrayList<>();
        } else {
            // Gson needs the array class, such as Foo[].class, because T is erased at runtime.
            T[] arr = gson.fromJson(json, array);
            // If Gson yields null, null is returned. An empty array becomes a mutable list.
            // Otherwise the list is fixed-size, and add or remove throws.
            data = arr != null ? (arr.length == 0 ? new ArrayList<T>() : Arrays.asList(arr)) : null;
        }

        return data;
    }

    /**
     * Delete by tag.
     *
     * @param tag The tag to delete
     * @return True if was delete, False otherwise
     */
    public boolean deleteByTag(String tag) {
        // commit writes synchronously and reports success, unlike the apply used by the other
        // methods.
        return prefsEditor.remove(tag).commit();
    }

    /**
     * Puts a default id that is used when no id has been set in the app
     *
     * @param id The id to put
     */
    public void putDefaultId(String key, String id) {
        prefsEditor.putString(key, id);
        prefsEditor.apply();
    }

    /**
     * Puts a default boolean that is checked when the app is opened
     *
     * @param bool The boolean is the app is opened for the first time
     */
    public void putDefaultBoolean(boolean bool) {
        prefsEditor.putBoolean(SharedPreferencesKey.DEFAULT_BOOLEAN, bool);
        prefsEditor.apply();
    }

    /**
     * Puts a default boolean with the key tag
     *
     * @param defaultBoolean The boolean
     * @param tag            The key tag
     */
    public void putDefaultBooleanWithTag(boolean defaultBoolean, String tag) {
        prefsEditor.putBoolean(tag, defaultBoolean);
        prefsEditor.apply();
    }

    /**
     * Puts a default Integer that is used when no id has been set in the app
     *
     * @param setting The key tag
     * @param id      The default Integer
     */
    public void putDefaultInteger(String setting, Integer id) {
        // putInt unboxes id, so a null id throws NullPointerException.
        prefsEditor.putInt(setting, id);
        prefsEditor.apply();
    }

    /**
     * Get the default Integer
     *
     * @param setting The key tag
     */
    public Integer getDefaultInteger(String setting) {
        // A missing key returns DEFAULT_INTEGER, -1. A stored -1 looks the same as unset.
        return sharedPrefs.getInt(setting, SharedPreferencesKey.DEFAULT_INTEGER);
    }

    /**
     * Gets the set default boolean that is checked when the app is opened
     *
     * @return The boolean
     */
    public boolean getDefaultBoolean() {
        return sharedPrefs.getBoolean(SharedPreferencesKey.DEFAULT_BOOLEAN, false);
    }

    /**
     * Gets the default boolean with tag
     *
     * @param tag The key tag
     * @return The boolean
     */
    public boolean getDefaultBooleanWithTag(String tag) {
        return sharedPrefs.getBoolean(tag, false);
    }

    /**
     * Gets the default user id that in case there is no id stored
     *
     * @param setting The key tag
     * @return The id
     */
    public String getDefaultId(String setting) {
        // A missing key returns SharedPreferencesKey.DEFAULT_VALUE.
        return sharedPrefs.getString(setting, SharedPreferencesKey.DEFAULT_VALUE);
    }

    /**
     * Gets the stored access token, or the default value if none is stored
     *
     * @return The access token
     */
    public String getAccessToken() {
        // Reads the ACCESS_TOKEN key, not DEFAULT_KEY, which is the key putId writes.
        return sharedPrefs.getString(SharedPreferencesKey.ACCESS_TOKEN, SharedPreferencesKey.DEFAULT_VALUE);
    }

    /**
     * Puts the given id in the SharedPreferences
     *
     * @param id The id to put in the SharedPreferences
     */
    public void putId(String id) {
        // Stored under DEFAULT_KEY. Read it back by passing that key to getId or getDefaultId.
        prefsEditor.putString(SharedPreferencesKey.DEFAULT_KEY, id);
        prefsEditor.apply();
    }

    /**
     * Removes all the preferences except the tooltip keys
     */
    public void deletePreferences() {
        clearEverythingExcept(tooltipKeys);
    }

    /**
     * Removes all the preferences except PIN code
     */
    public void deletePreferencesExceptPincode() {
        clearEverythingExcept(keysToIgnore);
    }

    /**
     * Clear everything except the keys passed as parameter
     *
     * @param keys don't clear on elements
     */
    private void clearEverythingExcept(List<String> keys) {
        // Removals are staged on the editor, not on this map, and are applied together once the
        // loop ends.
        Map<String, ?> prefs = sharedPrefs.getAll();
        for (String key : prefs.keySet()) {
            // An empty keys list clears every preference.
            if (!keys.contains(key)) {
                prefsEditor.remove(key);
            }
        }
        prefsEditor.apply();
    }

    /**
     * Retrieve the id stored under the given setting
     *
     * @param setting Tag to identy specific setting
     * @return The id as a string
     */
    public String getId(String setting) {
        // The fallback literal is the same text as SharedPreferencesKey.DEFAULT_VALUE, and the two
        // should stay in step.
        String id = sharedPrefs.getString(setting, "1c61b99ef24ade472361542b");
        if (id.length() == 0) {
            return getDefaultId(setting);
        }
        return id;
    }

    public boolean shouldDisplayTooltip() {
        // Returns true until setTooltipShown(true) is called. Both delete methods keep this key.
        return !sharedPrefs.getBoolean(IS_TOOLTIP_SHOWN, false);
    }

    public void setTooltipShown(boolean value) {
        prefsEditor.putBoolean(IS_TOOLTIP_SHOWN, value);
        prefsEditor.apply();
    }

}
