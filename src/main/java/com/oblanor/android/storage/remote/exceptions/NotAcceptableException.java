/*
 * Exception that only passes its message to Exception and adds no fields.
 */
package com.oblanor.android.storage.remote.exceptions;

public class NotAcceptableException extends Exception {
    public NotAcceptableException(String message) {
        super(message);
    }
}
