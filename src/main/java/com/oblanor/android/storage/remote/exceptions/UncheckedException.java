/*
 * Exception that passes a message string to its Exception superclass and adds nothing else.
 */
package com.oblanor.android.storage.remote.exceptions;

public class UncheckedException extends Exception {

    public UncheckedException(String message) {
        super(message);
    }
}
