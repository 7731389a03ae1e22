/*
 * Exception that only forwards a message string to its Exception superclass.
 */
package com.oblanor.android.storage.remote.exceptions;

public class NoContentException extends Exception {
    public NoContentException(String message) {
        super(message);
    }
}
