package com.sylario.appi.api;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers a 401 by asking the subclass for a new token and repeating the request with it. When
 * no token comes back, or the retries are used up, the subclass logs out and the 401 stands.
 */
public abstract class CustomAuthorizationInterceptor implements Authenticator {

    private static final int DEFAULT_RETRY_COUNT = 1;

    private final int mRetryCount;

    public CustomAuthorizationInterceptor(Context context) {
        this(context, DEFAULT_RETRY_COUNT);
    }

    public CustomAuthorizationInterceptor(Context context, int retryCount) {
        mRetryCount = retryCount;
    }

    public abstract String refreshToken();

    public abstract void logout();

    public abstract HashMap<String, String> setHeaderAttributes();

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        int attempts = 0;
        for (Response prior = response.priorResponse(); prior != null; prior = prior.priorResponse()) {
            attempts++;
        }
        String newToken = attempts < mRetryCount ? refreshToken() : null;
        if (newToken == null) {
            logout();
            return null;
        }
        Request.Builder builder = response.request().newBuilder()
                .header("Authorization", "Bearer " + newToken);
        HashMap<String, String> headers = setHeaderAttributes();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder.build();
    }
}
