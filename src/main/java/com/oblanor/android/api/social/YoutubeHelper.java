/*
 * Talks to the YouTube Data API through a Retrofit service whose base URL comes from default
 * SharedPreferences, which also hold the access and refresh tokens. Sign-in stores both tokens,
 * and every request reads the access token from there at call time, so a refreshed token is picked
 * up by the retry. Each request is enqueued with a YoutubeCallback that sends a 2xx to onSuccess.
 * A first 401 goes to refreshToken and then repeats the same method with retried true, and
 * anything else goes to onFailure. Unsubscribing first looks up the subscription id through
 * findSubscription and then deletes it.
 */
package com.oblanor.android.api.social;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.auth.GoogleSignInStandIn;
import com.oblanor.android.api.YoutubeApi;
import com.oblanor.android.api.model.youtube.YotubeSubscriptionModel;
import com.oblanor.android.api.model.youtube.YoutubeChannelsModel;
import com.oblanor.android.api.model.youtube.YoutubeItemModel;
import com.oblanor.android.api.model.youtube.YoutubeRefreshModel;
import com.oblanor.android.api.model.youtube.YoutubeResourceIdModel;
import com.oblanor.android.api.model.youtube.YoutubeSnippetModel;
import com.sylario.appi.api.ServiceGenerator;
import com.sylario.appi.models.StatusCode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A class to perform operations such as logIn, get channel info, subscriptions and ratings on
 * YouTube. The sign-in leaves the current screen for Google's consent; callers pick up the result
 * in onResume through {@link #isLoggedIn(Context)} and {@link #getUserInfo}. The last boolean of
 * each call says whether it is already the retry after a token refresh: a 401 refreshes the access
 * token once and repeats the call.
 */
public class YoutubeHelper implements SocialApiHelper {

    /**
     * Setting (default SharedPreferences) that overrides the YouTube Data API base URL.
     */
    public static final String KEY_YOUTUBE_BASE_URL = "youtube_base_url";
    /**
     * Used when the preference is unset; it ends in a slash because Retrofit resolves relative
     * paths against its base URL, and logIn appends "token" to the same base.
     */
    private static final String DEFAULT_BASE_URL = "https://www.googleapis.com/youtube/v3/";
    /**
     * Preference keys for the tokens; isLoggedIn only checks that the access token is present, not
     * that it is still accepted.
     */
    private static final String KEY_ACCESS_TOKEN = "youtube_access_token";
    private static final String KEY_REFRESH_TOKEN = "youtube_refresh_token";
    private static final String CLIENT_ID = "oblanor-android.apps.googleusercontent.com";
    private static final String CLIENT_SECRET = "oblanor-android";
    /**
     * The part sent on reads and on subscribe; the snippet carries the title, thumbnails and
     * resource ids read below.
     */
    private static final String PART = "snippet";
    /**
     * Page size for the subscription list; a single request is made, so at most this many channel
     * ids come back.
     */
    private static final int SUBSCRIPTION_LIMIT = 50;

    private static YoutubeHelper INSTANCE;

    private final Context mContext;
    private final SharedPreferences mPreferences;
    private final YoutubeApi mApi;

    /**
     * Returns the shared instance, built on the first call with that call's context.
     */
    public static YoutubeHelper getInstance(Context context) {
        if (INSTANCE == null) INSTANCE = new YoutubeHelper(context);
        return INSTANCE;
    }

    public YoutubeHelper(Context context) {
        // Only the application context is kept, so the long-lived instance holds no Activity.
        mContext = context.getApplicationContext();
        mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The base URL is read once here, so a later change to the preference takes effect only in
        // a new instance.
        ServiceGenerator.ServiceGeneratorBuilder builder = new ServiceGenerator.ServiceGeneratorBuilder(
                YoutubeApi.class, getBaseUrl(mPreferences), mContext);
        builder.setInterceptor(false);
        builder.setLogging(true);
        builder.setSelfSignedCertificate(false);
        mApi = builder.build();
    }

    private static String getBaseUrl(SharedPreferences preferences) {
        return preferences.getString(KEY_YOUTUBE_BASE_URL, DEFAULT_BASE_URL);
    }

    /**
     * Static so screens can check the state in onResume without the instance; true as soon as a
     * token is stored, even an expired one, since expiry only shows up as a 401.
     */
    public static boolean isLoggedIn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_ACCESS_TOKEN, null) != null;
    }

    /**
     * Removes both tokens. apply writes to disk later, but the in-memory preferences change at
     * once, so isLoggedIn turns false immediately.
     */
    public static void logOut(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .remove(KEY_ACCESS_TOKEN).remove(KEY_REFRESH_TOKEN).apply();
    }

    /**
     * Read on each request rather than cached, so a token saved by logIn or refreshToken is used
     * by the next call.
     */
    private String getToken() {
        return mPreferences.getString(KEY_ACCESS_TOKEN, null);
    }

    /**
     * Opens Google's consent; the tokens are stored when it closes. Only a failure reaches the
     * callback here.
     */
    @Override
    public void logIn(Activity activity, final LogInCallback callback) {
        // The token endpoint is built on the same base URL, so overriding the preference moves the
        // token exchange too.
        GoogleSignInStandIn.signIn(activity, getBaseUrl(mPreferences) + "token", CLIENT_ID,
                new GoogleSignInStandIn.Callback() {
                    @Override
                    public void onTokens(String accessToken, String refreshToken) {
                        // Both tokens go in one edit, so isLoggedIn and refreshToken see them
                        // together.
                        mPreferences.edit().putString(KEY_ACCESS_TOKEN, accessToken)
                                .putString(KEY_REFRESH_TOKEN, refreshToken).apply();
                    }

                    @Override
                    public void onError(String message) {
                        callback.onLogInError(message);
                    }
                });
    }

    /**
     * Reads the signed-in channel and reports it as a log-in of type "YOUT".
     */
    public void getUserInfo(final LogInCallback callback, final boolean retried) {
        // The retry repeats this method with retried true, so a second 401 goes to onFailure
        // instead of refreshing again.
        mApi.logIn(getToken(), true, PART).enqueue(new YoutubeCallback<YoutubeChannelsModel>(retried,
                () -> getUserInfo(callback, true)) {
            @Override
            void onSuccess(YoutubeChannelsModel body) {
                // A null body, a missing items list or an empty one all count as an account
                // without a channel.
                if (body == null || body.getItems() == null || body.getItems().isEmpty()) {
                    callback.onLogInError("No YouTube channel");
                    return;
                }
                // Only the first channel of the answer is used.
                YoutubeItemModel channel = body.getItems().get(0);
                YoutubeSnippetModel snippet = channel.getSnippet();
                // Either thumbnails or its default entry may be missing; the image is then null.
                String image = snippet.getThumbnails() != null && snippet.getThumbnails().getDefault() != null
                        ? snippet.getThumbnails().getDefault().getUrl() : null;
                // The title is passed as both the first and third arguments, with the channel id
                // between them.
                callback.onLogInSuccess(snippet.getTitle(), channel.getId(), snippet.getTitle(), image, "YOUT");
            }

            @Override
            void onFailure(String message) {
                callback.onLogInError(message);
            }
        });
    }

    /**
     * Hands back the channel ids of the user's subscriptions, in a list the caller may extend.
     */
    public void getSubscriptionList(final GetSubscribersCallback callback, final boolean retried) {
        mApi.subscriptionList(getToken(), true, PART, SUBSCRIPTION_LIMIT).enqueue(new YoutubeCallback<YoutubeChannelsModel>(retried,
                () -> getSubscriptionList(callback, true)) {
            @Override
            void onSuccess(YoutubeChannelsModel body) {
                // A fresh list, so an absent or empty answer still reports success with no ids.
                List<String> ids = new ArrayList<>();
                if (body != null && body.getItems() != null) {
                    for (YoutubeItemModel item : body.getItems()) {
                        // Each subscription's resource id names the subscribed channel; the
                        // subscription's own id is not used here.
                        ids.add(item.getSnippet().getYoutubeResourceIdModel().getChannelId());
                    }
                }
                callback.onSuccess(ids);
            }

            @Override
            void onFailure(String message) {
                // The message is dropped, since GetSubscribersCallback only signals that the call
                // failed.
                callback.onError();
            }
        });
    }

    /**
     * Reports subscribed when findSubscription returns any subscription id; showMessage is passed
     * through untouched.
     */
    public void isSubscribed(final SubscribeCallback callback, final String channelId, final boolean showMessage, final boolean retried) {
        findSubscription(channelId, retried, new SubscriptionCallback() {
            @Override
            public void onFound(String subscriptionId) {
                callback.onSubscribeSuccess(subscriptionId != null, showMessage);
            }

            @Override
            public void onFailed() {
                callback.onSubscribeFailed(showMessage);
            }
        });
    }

    /**
     * Subscribes to the channel, or removes the user's subscription to it (YouTube deletes a
     * subscription by its own id, so that is looked up first).
     */
    public void subscribe(final boolean subscribe, final SubscribeCallback callback, final String channelId,
                          final boolean showMessage, final boolean retried) {
        // Subscribing needs no lookup, because the body names the channel as a youtube#channel
        // resource.
        if (subscribe) {
            YoutubeSnippetModel snippet = new YoutubeSnippetModel();
            snippet.setYoutubeResourceIdModel(new YoutubeResourceIdModel("youtube#channel", channelId));
            YotubeSubscriptionModel body = new YotubeSubscriptionModel();
            body.setSnippet(snippet);
            // The retry rebuilds the body and posts again with retried true.
            mApi.subscribe(getToken(), PART, body).enqueue(new SubscribeResult(true, callback, showMessage, retried,
                    () -> subscribe(true, callback, channelId, showMessage, true)));
            return;
        }
        // For unsubscribing, the retried flag covers only the lookup.
        findSubscription(channelId, retried, new SubscriptionCallback() {
            @Override
            public void onFound(String subscriptionId) {
                // With no subscription found, the user is already unsubscribed, so the result is
                // reported as success with subscribed false.
                if (subscriptionId == null) {
                    callback.onSubscribeSuccess(false, showMessage);
                } else {
                    // retried is true and no retry runnable is given, so a 401 on the delete goes
                    // straight to onSubscribeFailed.
                    mApi.unsubscribe(getToken(), subscriptionId).enqueue(new SubscribeResult(false, callback, showMessage, true, null));
                }
            }

            @Override
            public void onFailed() {
                callback.onSubscribeFailed(showMessage);
            }
        });
    }

    /**
     * Rates the video "like", or takes the rating back; the result is not reported.
     */
    public void like(final String videoId, final boolean like, final boolean retried) {
        // Rating "none" clears the user's rating; both outcomes are ignored, so a failure passes
        // silently.
        mApi.rate(getToken(), like ? "like" : "none", videoId).enqueue(new YoutubeCallback<Void>(retried,
                () -> like(videoId, like, true)) {
            @Override
            void onSuccess(Void body) {
            }

            @Override
            void onFailure(String message) {
            }
        });
    }

    /**
     * Asks for the user's subscription to one channel. The first item's id is the subscription id
     * used for deletion, and null means none.
     */
    private void findSubscription(final String channelId, final boolean retried, final SubscriptionCallback callback) {
        mApi.isSubscribed(getToken(), channelId, true, PART).enqueue(new YoutubeCallback<YoutubeChannelsModel>(retried,
                () -> findSubscription(channelId, true, callback)) {
            @Override
            void onSuccess(YoutubeChannelsModel body) {
                // Found only when the answer holds at least one item.
                boolean found = body != null && body.getItems() != null && !body.getItems().isEmpty();
                callback.onFound(found ? body.getItems().get(0).getId() : null);
            }

            @Override
            void onFailure(String message) {
                callback.onFailed();
            }
        });
    }

    /**
     * Asks for a new access token with the stored refresh token; null when that fails.
     */
    private void refreshToken(final Runnable retry, final Runnable giveUp) {
        // Uses the stored refresh token with the refresh_token grant; retry and giveUp come from
        // the YoutubeCallback that saw the 401.
        mApi.refreshToken(CLIENT_ID, CLIENT_SECRET, mPreferences.getString(KEY_REFRESH_TOKEN, null), "refresh_token")
                .enqueue(new Callback<YoutubeRefreshModel>() {
                    @Override
                    public void onResponse(Call<YoutubeRefreshModel> call, Response<YoutubeRefreshModel> response) {
                        // Success needs a 2xx, a body and an access token; only the access token
                        // is replaced, and the stored refresh token is kept.
                        if (response.isSuccessful() && response.body() != null && response.body().getAccessToken() != null) {
                            mPreferences.edit().putString(KEY_ACCESS_TOKEN, response.body().getAccessToken()).apply();
                            // retry runs the original method again, which reads the new token
                            // through getToken.
                            retry.run();
                        } else {
                            // giveUp reports the expired sign-in through the caller's onFailure.
                            giveUp.run();
                        }
                    }

                    @Override
                    public void onFailure(Call<YoutubeRefreshModel> call, Throwable t) {
                        giveUp.run();
                    }
                });
    }

    /**
     * Any 2xx is a success (YouTube answers 204 to ratings and deletions); a first 401 refreshes
     * the token and runs the retry.
     */
    private abstract class YoutubeCallback<T> implements Callback<T> {
        /**
         * True on the repeat after a refresh, so a second 401 is not refreshed again and the loop
         * ends after one round.
         */
        private final boolean mRetried;
        private final Runnable mRetry;

        YoutubeCallback(boolean retried, Runnable retry) {
            mRetried = retried;
            mRetry = retry;
        }

        abstract void onSuccess(T body);

        abstract void onFailure(String message);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Example: a first call gets a 401 with mRetried false, so the token is refreshed and
            // mRetry runs the method with retried true. If that also gets a 401, the last branch
            // reports "401" and the reason phrase.
            if (response.isSuccessful()) {
                onSuccess(response.body());
            } else if (response.code() == StatusCode.CODE_UNAUTHORIZED_401 && !mRetried && mRetry != null) {
                refreshToken(mRetry, () -> onFailure("YouTube sign-in expired"));
            } else {
                // The message is the HTTP code followed by the reason phrase, such as "403
                // Forbidden".
                onFailure(response.code() + " " + response.message());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // For network errors, valueOf turns a null message into the text "null" instead of
            // throwing.
            onFailure(String.valueOf(t.getMessage()));
        }
    }

    /**
     * Turns a Void answer into SubscribeCallback calls; mSubscribe is the state reported on
     * success, true after subscribing and false after unsubscribing.
     */
    private class SubscribeResult extends YoutubeCallback<Void> {
        private final boolean mSubscribe;
        private final SubscribeCallback mCallback;
        private final boolean mShowMessage;

        SubscribeResult(boolean subscribe, SubscribeCallback callback, boolean showMessage, boolean retried, Runnable retry) {
            super(retried, retry);
            mSubscribe = subscribe;
            mCallback = callback;
            mShowMessage = showMessage;
        }

        @Override
        void onSuccess(Void body) {
            mCallback.onSubscribeSuccess(mSubscribe, mShowMessage);
        }

        @Override
        void onFailure(String message) {
            mCallback.onSubscribeFailed(mShowMessage);
        }
    }

    /**
     * Internal result of findSubscription: onFound gets the subscription id, or null when there is
     * none.
     */
    private interface SubscriptionCallback {
        void onFound(String subscriptionId);

        void onFailed();
    }

    public interface GetSubscribersCallback {
        void onSuccess(List<String> ids);

        void onError();
    }

    /**
     * showMessage is echoed back unchanged, so the caller decides whether to show feedback.
     */
    public interface SubscribeCallback {
        void onSubscribeSuccess(boolean subscribed, boolean showMessage);

        void onSubscribeFailed(boolean showMessage);
    }
}
