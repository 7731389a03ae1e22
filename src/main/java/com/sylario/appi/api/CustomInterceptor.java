package com.sylario.appi.api;

import android.content.Context;

import com.sylario.appi.models.StatusCode;
import com.sylario.appi.storage.ApplicationSettings;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class CustomInterceptor implements Interceptor {

    private final ApplicationSettings mApplicationSettings;

    /**
     * We get our context object from where interceptor work.
     *
     * @param context used to create the application settings
     */
    public CustomInterceptor(Context context) {
        mApplicationSettings = new ApplicationSettings(context);
    }

    public CustomInterceptor(Context context, int retryCount) {
        mApplicationSettings = new ApplicationSettings(context);
    }

    /**
     * Attaching headers needed by our code to work!
     *
     * @param chain Retrofit chain class
     * @return response from request with new access token.
     * @throws IOException In cause of absent internet connection or problems with request
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response =
                chain.proceed(buildRequest(request, getToken()));

        if (response.code() == StatusCode.CODE_UNAUTHORIZED_401) {
            // Ask for a new token
            String newToken = refreshToken();

            // Retry the request with the new token
            if (newToken != null) {
                response.close();
                return chain.proceed(buildRequest(request, newToken));
            }
        }
        return response;
    }

    /**
     * Method, which we create API request with header Authorisation
     *
     * @param request the request of this call, that's needed to rebuild it with new access token
     * @param token   our access token
     * @return new request with new header Authorisation
     */
    private Request buildRequest(Request request, String token) {
        return request.newBuilder()
                .header("Authorization", "Bearer " + token)
                .header("Accept", "application/json; version = 1")
                .header("Content-Type", "application/json")
                .header("Connection", "Keep-Alive")
                .method(request.method(), request.body())
                .build();
    }

    //Header's are set
    private boolean checkHeaderProperties() {
        return setHeaderAttributes() != null;
    }

    //Update header attributes
    public abstract HashMap<String, String> setHeaderAttributes();

    private Request setAuthorizationHeader(Request request, String token) {
        if (checkHeaderProperties()) {

            Request.Builder builder = request.newBuilder();
            for (Map.Entry<String, String> entry : setHeaderAttributes().entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            return builder.method(request.method(), request.body()).build();

        } else {
            return request.newBuilder()
                    .addHeader("Authorization", "Bearer" + " " + token)
                    .addHeader("Content-Type", "application/json; version = 1")
                    .addHeader("Accept", "application/json")
                    .method(request.method(), request.body())
                    .build();
        }
    }

    //Save updated token
    public abstract void saveToken(String token);


    //Refresh token
    public abstract String refreshToken();

    public abstract void refreshTokenFailure();

    //Response code 401
    public abstract boolean responseCode401();

    //Response code 410
    public abstract boolean responseCode410();

    //Define access token retrieval
    public abstract String getToken();
}
