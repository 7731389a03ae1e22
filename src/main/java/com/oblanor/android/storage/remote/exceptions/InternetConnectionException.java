/*
 * Exception without a message that declares no constructor, so only the implicit no-argument one
 * exists.
 */
package com.oblanor.android.storage.remote.exceptions;

public class InternetConnectionException extends Exception {
}
