/*
 * Stub CustomAuthorizationInterceptor that ServiceGenerator installs as the client's authenticator
 * when interceptors are enabled; refreshToken and setHeaderAttributes return null and logout does
 * nothing.
 */
package com.sylario.appi.api;

import android.content.Context;

import java.util.HashMap;

class CustomAuthorizationInterceptorImpl extends CustomAuthorizationInterceptor {
    protected CustomAuthorizationInterceptorImpl(Context context) {
        super(context);
    }

    protected CustomAuthorizationInterceptorImpl(Context context, int retryCount) {
        super(context, retryCount);
    }

    @Override
    public String refreshToken() {
        return null;
    }

    @Override
    public void logout() {
    }

    @Override
    public HashMap<String, String> setHeaderAttributes() {
        return null;
    }
}
