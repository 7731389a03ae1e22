/*
 * Maps a failed HTTP reply to a typed exception: 204, 406 and 409 each get their own class, so
 * callers can branch by type, and every other code falls to a general one.
 */
package com.oblanor.android.utils;

import com.oblanor.android.storage.remote.exceptions.ConflictException;
import com.oblanor.android.storage.remote.exceptions.NoContentException;
import com.oblanor.android.storage.remote.exceptions.NotAcceptableException;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;

import java.net.HttpURLConnection;

/**
 * Turns an unsuccessful HTTP answer into the exception the callers tell apart.
 */
public class ErrorUtils {

    private ErrorUtils() {
    }

    public static Throwable checkResponseError(String message, int code) {
        switch (code) {
            case HttpURLConnection.HTTP_NO_CONTENT:
                return new NoContentException(message);
            case HttpURLConnection.HTTP_NOT_ACCEPTABLE:
                return new NotAcceptableException(message);
            case HttpURLConnection.HTTP_CONFLICT:
                return new ConflictException(message);
            default:
                // Any other code is put in front of the message, so 500 with "Server error" gives
                // "500 Server error".
                return new UncheckedException(code + " " + message);
        }
    }
}
