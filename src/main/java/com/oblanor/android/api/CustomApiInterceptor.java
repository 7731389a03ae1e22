/*
 * Supplies the hooks that the CustomInterceptor base class calls. Tokens are read from
 * ApplicationSettings by key, and a saved token is handed to ApplicationController. The header
 * map, the 401 and 410 hooks and the refresh call all return fixed values. The private token and
 * counter fields are assigned only in refreshTokenFailure.
 */
package com.oblanor.android.api;

import android.content.Context;

import com.sylario.appi.api.CustomInterceptor;
import com.sylario.appi.api.ServiceGenerator;
import com.sylario.appi.storage.ApplicationSettings;
import com.oblanor.android.app.ApplicationController;

import java.util.HashMap;

public class CustomApiInterceptor extends CustomInterceptor {

    private int counter = 0;

    private String token;

    private ApplicationSettings applicationSettings;

    public CustomApiInterceptor(Context context) {
        super(context);
        this.applicationSettings = new ApplicationSettings(context);
    }

    @Override
    public HashMap<String, String> setHeaderAttributes() {
        return null;
    }


    /**
     * Configures a ServiceGenerator builder for the given service and base URL with its
     * interceptor off, request logging on and self-signed certificate support off.
     */
    private ServiceGenerator.ServiceGeneratorBuilder serviceGeneratorBuilder(Class serviceClass, Context context, String baseUrl) {
        ServiceGenerator.ServiceGeneratorBuilder serviceGeneratorBuilder = new ServiceGenerator.ServiceGeneratorBuilder(serviceClass, baseUrl, context);
        serviceGeneratorBuilder.setInterceptor(false);
        serviceGeneratorBuilder.setLogging(true);
        serviceGeneratorBuilder.setSelfSignedCertificate(false);
        return serviceGeneratorBuilder;
    }


    @Override
    public void refreshTokenFailure() {
        this.token = null;
        // Resets the private counter together with the cached token.
        counter = 0;
    }

    @Override
    public boolean responseCode401() {
        return false;
    }

    @Override
    public boolean responseCode410() {
        return false;
    }

    @Override
    public void saveToken(String token) {
        ApplicationController.getInstance().setToken(token);
    }

    @Override
    public String getToken() {
        // Returns whatever ApplicationSettings holds under the access-token key, independent of
        // the token field above.
        return applicationSettings.getDefaultId("ACCESS_TOKEN_WOBBLE");
    }

    private String getRefreshToken() {
        return applicationSettings.getDefaultId("REFRESH_TOKEN");
    }

    @Override
    public String refreshToken() {
        // Returns no new token.
        return null;
    }
}
