package com.oblanor.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.oblanor.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "envLIVE";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "1.2.4";
  // Fields from build type: release
  public static final String API_BASE_URL = "https://staging.api.backend.example/";
}
