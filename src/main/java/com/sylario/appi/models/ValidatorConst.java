/*
 * Minimum and maximum pairs for connection count, read timeout, connection timeout and keep-alive
 * settings.
 */
package com.sylario.appi.models;

public final class ValidatorConst {
    /**
     * Validator.checkForRange accepts both ends, so with bounds 1 and 50 the value 50 passes and
     * 51 throws.
     */
    public static final int MIN_CONNECTION = 1;
    public static final int MAX_CONNECTION = 50;
    public static final int READ_MIN_TIMEOUT = 1;
    public static final int READ_MAX_TIMEOUT = 50;
    public static final int CONNECTION_MIN_TIMEOUT = 1;
    public static final int CONNECTION_MAX_TIMEOUT = 120;
    public static final int KEEP_ALIVE_MIN_CONNECTION = 1;
    public static final int KEEP_ALIVE_MAX_CONNECTION = 120;
}
