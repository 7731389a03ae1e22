// Stand-in for Twitter Kit's Result (com.twitter.sdk.android:twitter-core), which no registry serves.
package com.twitter.sdk.android.core;

/**
 * The value a successful call delivers.
 */
public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
