// Stand-in for Twitter Kit's TwitterAuthClient (com.twitter.sdk.android:twitter-core), which no registry serves.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.POST;

/**
 * Sign-in that acts as if the user approved at once: no web page or Twitter app is shown.
 * {@link #authorize} asks the server for an access token ({@code POST <base>oauth/access_token},
 * answered form-encoded with oauth_token, oauth_token_secret, user_id and screen_name), makes it
 * the active session and reports it on the main thread.
 */
public class TwitterAuthClient {

    interface OAuthService {
        @POST("oauth/access_token")
        Call<ResponseBody> accessToken();
    }

    public void authorize(Activity activity, final Callback<TwitterSession> callback) {
        final TwitterCore core = TwitterCore.getInstance();
        OAuthService service = new Retrofit.Builder().baseUrl(core.getBaseUrl()).build().create(OAuthService.class);
        service.accessToken().enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    callback.failure(new TwitterException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                try {
                    // The form-encoded answer is parsed as a query string.
                    Uri answer = Uri.parse("?" + response.body().string());
                    TwitterSession session = new TwitterSession(answer.getQueryParameter("oauth_token"),
                            answer.getQueryParameter("oauth_token_secret"),
                            Long.parseLong(answer.getQueryParameter("user_id")),
                            answer.getQueryParameter("screen_name"));
                    core.getSessionManager().setActiveSession(session);
                    callback.success(new Result<>(session));
                } catch (IOException | RuntimeException e) {
                    callback.failure(new TwitterException("Bad access token answer: " + e.getMessage(), e));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.failure(new TwitterException(t.getMessage(), t));
            }
        });
    }

    /**
     * Nothing to pick up: {@link #authorize} starts no activity.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
