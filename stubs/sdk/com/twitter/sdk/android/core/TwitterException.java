// Stand-in for Twitter Kit's TwitterException (com.twitter.sdk.android:twitter-core), which no registry serves.
package com.twitter.sdk.android.core;

/**
 * What a failed sign-in or API call reports.
 */
public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }

    public TwitterException(String message, Throwable cause) {
        super(message, cause);
    }
}
