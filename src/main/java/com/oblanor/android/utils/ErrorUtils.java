package com.oblanor.android.utils;

import com.oblanor.android.storage.remote.exceptions.ConflictException;
import com.oblanor.android.storage.remote.exceptions.NoContentException;
import com.oblanor.android.storage.remote.exceptions.NotAcceptableException;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;

/**
 * Turns an unsuccessful HTTP answer into the exception the callers tell apart.
 */
public class ErrorUtils {

    private ErrorUtils() {
    }

    public static Throwable checkResponseError(String message, int code) {
        switch (code) {
            case 204:
                return new NoContentException(message);
            case 406:
                return new NotAcceptableException(message);
            case 409:
                return new ConflictException(message);
            default:
                return new UncheckedException(code + " " + message);
        }
    }
}
