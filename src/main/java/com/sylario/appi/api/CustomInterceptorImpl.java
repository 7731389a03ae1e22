/*
 * Placeholder CustomInterceptor that ServiceGenerator adds as an application interceptor when
 * interceptors are enabled. Its getToken and refreshToken return null, so the base intercept never
 * retries a 401. The other hooks do nothing or return false or null.
 */
package com.sylario.appi.api;

import android.content.Context;

import java.util.HashMap;

class CustomInterceptorImpl extends CustomInterceptor {
    protected CustomInterceptorImpl(Context context) {
        super(context);
    }

    @Override
    public HashMap<String, String> setHeaderAttributes() {
        return null;
    }

    @Override
    public void saveToken(String token) {

    }

    @Override
    public String refreshToken() {
        return null;
    }

    @Override
    public boolean responseCode401(){
        return false;
    }

    @Override
    public boolean responseCode410() {
        return false;
    }

    @Override
    public String getToken(){
        return null;
    }

    @Override
    public void refreshTokenFailure() {

    }
}
