// Stand-in for Google's OAuth sign-in (account picker and consent screen, then the code exchange),
// which no registry serves for a support-library app.
package com.google.android.gms.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sign-in that acts as if the user picked an account and approved at once. {@link #signIn} opens
 * {@link ConsentActivity} (so the caller's screen pauses and resumes, as with the real consent
 * screen); it exchanges a code at the token endpoint ({@code POST <tokenUrl>} with
 * grant_type=authorization_code), hands the tokens to the callback on the main thread and closes.
 */
public final class GoogleSignInStandIn {

    public interface Callback {
        void onTokens(String accessToken, String refreshToken);

        void onError(String message);
    }

    private static final String EXTRA_TOKEN_URL = "token_url";
    private static final String EXTRA_CLIENT_ID = "client_id";

    private static Callback sPending;

    private GoogleSignInStandIn() {
    }

    public static void signIn(Activity activity, String tokenUrl, String clientId, Callback callback) {
        sPending = callback;
        activity.startActivity(new Intent(activity, ConsentActivity.class)
                .putExtra(EXTRA_TOKEN_URL, tokenUrl)
                .putExtra(EXTRA_CLIENT_ID, clientId));
    }

    public static class ConsentActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            final Callback callback = sPending;
            sPending = null;
            final Request request = new Request.Builder()
                    .url(getIntent().getStringExtra(EXTRA_TOKEN_URL))
                    .post(new FormBody.Builder()
                            .add("grant_type", "authorization_code")
                            .add("code", "consent-" + System.currentTimeMillis())
                            .add("client_id", getIntent().getStringExtra(EXTRA_CLIENT_ID))
                            .build())
                    .build();
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                String access = null, refresh = null, error;
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    JsonObject answer = new JsonParser().parse(response.body().string()).getAsJsonObject();
                    if (response.isSuccessful()) {
                        access = answer.get("access_token").getAsString();
                        refresh = answer.get("refresh_token").getAsString();
                    }
                    error = "HTTP " + response.code();
                } catch (IOException | RuntimeException e) {
                    error = String.valueOf(e.getMessage());
                }
                final String accessToken = access, refreshToken = refresh, message = error;
                main.post(() -> {
                    if (callback != null) {
                        if (accessToken != null) callback.onTokens(accessToken, refreshToken);
                        else callback.onError(message);
                    }
                    finish();
                });
            }).start();
        }
    }
}
