/*
 * Preference key names and fallback values used by ApplicationSettings.
 */
package com.sylario.appi.models;

public class SharedPreferencesKey {
	public static final String DEFAULT_KEY = "PREF_KEY_WOBBLE";
	/**
	 * getAccessToken and getDefaultId return this value when their key is absent.
	 */
	public static final String DEFAULT_VALUE = "1c61b99ef24ade472361542b";
	public static final String DEFAULT_BOOLEAN = "FIRST_RUN_WOBBLE";
	public static final String ACCESS_TOKEN = "ACCESS_TOKEN_WOBBLE";
	public static final String REFRESH_TOKEN = "REFRESH_TOKEN_WOBBLE";

	public static final String EMAIL_VALUE = "EMAIL_VALUE_WOBBLE";
	public static final String USERNAME_VALUE = "USERNAME_VALUE_WOBBLE";
	public static final String PASSWORD_VALUE = "PASSWORD_VALUE_WOBBLE";

	/**
	 * getDefaultInteger returns -1 when the setting has never been stored.
	 */
	public static final Integer DEFAULT_INTEGER = -1;
}
