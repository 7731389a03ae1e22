// Stand-in for Twitter Kit's TwitterApiClient (com.twitter.sdk.android:twitter-core), which no registry serves.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;
import com.twitter.sdk.android.core.services.FavoriteService;
import com.twitter.sdk.android.core.services.StatusesService;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services against {@link TwitterCore#getBaseUrl()}. Every request carries the header
 * {@code Authorization: OAuth oauth_token="<token>"} of the session given to the constructor.
 */
public class TwitterApiClient {

    private final TwitterSession mSession;
    private final Retrofit mRetrofit;
    private final ConcurrentHashMap<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    public TwitterApiClient(TwitterSession session) {
        mSession = session;
        // Only the session's token goes into the header; Twitter Kit signs each request with a
        // full OAuth 1.0a header (consumer key, nonce, timestamp and signature) built from the
        // token and secret.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "OAuth oauth_token=\"" + session.getToken() + "\"")
                        .build()))
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(TwitterCore.getInstance().getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    TwitterSession getSession() {
        return mSession;
    }

    public AccountService getAccountService() {
        return getService(AccountService.class);
    }

    public FavoriteService getFavoriteService() {
        return getService(FavoriteService.class);
    }

    public StatusesService getStatusesService() {
        return getService(StatusesService.class);
    }

    @SuppressWarnings("unchecked")
    protected <T> T getService(Class<T> cls) {
        Object service = mServices.get(cls);
        if (service == null) {
            service = mRetrofit.create(cls);
            mServices.put(cls, service);
        }
        return (T) service;
    }
}
