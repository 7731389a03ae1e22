/*
 * Exception carrying a message; FeedRepository empties its cached feed posts when one arrives.
 */
package com.oblanor.android.storage.remote.exceptions;

public class ConflictException extends Exception {
    public ConflictException(String message) {
        super(message);
    }
}
