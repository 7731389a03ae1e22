/*
 * HTTP status codes the app checks by number: unauthorized and gone.
 */
package com.sylario.appi.models;

public class StatusCode {
    public static final int CODE_UNAUTHORIZED_401 = 401;
    public static final int CODE_GONE_410 = 410;
}
