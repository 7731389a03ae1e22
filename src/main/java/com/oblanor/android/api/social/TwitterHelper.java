/*
 * Wraps the Twitter SDK for log-in, liking, retweeting, following and reading the followed-account
 * ids. Log-in runs in two asynchronous steps: authorize opens the auth flow, whose result arrives
 * through onActivityResult, and verifyCredentials then fetches the User whose fields go to
 * LogInCallback. The other operations read the active session from TwitterCore, through either the
 * SDK client or a new MyTwitterApiClient. They report through callbacks, toasts or logs.
 */
package com.oblanor.android.api.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.User;
import com.oblanor.android.api.model.Twitter.FriendsIdModel;
import com.oblanor.android.api.model.Twitter.LookupModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A class to perform operations such as logIn, get User info etc., in Twitter.
 */
public class TwitterHelper implements SocialApiHelper {

    public static final String TYPE = "TWITTER";
    /**
     * Lazily created instance returned by getInstance; the public constructor still allows
     * separate instances.
     */
    private static TwitterHelper INSTANCE;
    /**
     * Holds the pending authorize request, so the same instance that called logIn must also
     * receive onActivityResult.
     */
    private TwitterAuthClient mTwitterAuthClient;
    /**
     * Keeping the application context rather than the passed one stops a long-lived helper from
     * holding an activity; it is used for the toasts.
     */
    private Context mContextApp;
    /**
     * Fetched again from TwitterCore before each use, so it follows whatever session is active at
     * that moment.
     */
    private TwitterApiClient mTwitterApiClient;

    /**
     * Creates the instance on the first call only; later calls ignore their context argument.
     */
    public static TwitterHelper getInstance(Context context) {
        if (INSTANCE == null) INSTANCE = new TwitterHelper(context);
        return INSTANCE;
    }

    public TwitterHelper(Context context) {
        mContextApp = context.getApplicationContext();
        mTwitterAuthClient = new TwitterAuthClient();
    }

    /**
     * Checks whether an active {@link TwitterSession} is available, signifying that the user is
     * logged in.
     *
     * @return true if an active session is available and false if not.
     */
    public static boolean isLoggedIn() {
        // The result depends only on the session held by the SDK's session manager, not on whether
        // logIn was called on this instance.
        TwitterSession session = TwitterCore.getInstance()
                .getSessionManager().getActiveSession();
        return session != null;
    }

    /**
     * Logs out the user by clearing the active Twitter session.
     */
    public static void logOut() {
        // After this, isLoggedIn returns false, and likeTweet and retweet do nothing.
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
    }

    /**
     * The hosting activity must forward its onActivityResult here; otherwise the authorize
     * callback in logIn never runs and the log-in never completes.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Initiates the Twitter logIn process. After the authorization is successful the user's
     * account information is fetched and passed to the callback.
     *
     * @param activity The current running activity.
     * @param callback Notified about the logIn result.
     */
    @Override
    public void logIn(Activity activity, final LogInCallback callback) {
        // authorize launches the auth screen, and its result comes back through onActivityResult
        // before success or failure runs.
        mTwitterAuthClient.authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // Once authorize succeeds, the SDK holds the new session as active, so the client
                // fetched here is bound to it.
                mTwitterApiClient = TwitterCore.getInstance().getApiClient();
                // The flags are includeEntities, skipStatus and includeEmail, all false, so the
                // returned User comes without entities or email.
                mTwitterApiClient.getAccountService().verifyCredentials(false, false, false).enqueue(new Callback<User>() {
                    @Override
                    public void success(Result<User> result) {
                        User user = result.data;
                        // The arguments map to name, numeric id as a decimal string, screen name
                        // as username, profile image URL and the type tag "TWIT"; for example, id
                        // 12345L becomes "12345".
                        callback.onLogInSuccess(user.name, Long.toString(user.getId()), user.screenName, user.profileImageUrl, "TWIT");
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        // Authorization already succeeded here, and nothing clears the session, so
                        // it stays active even though an error is reported.
                        callback.onLogInError(exception.getLocalizedMessage());
                    }
                });
            }

            @Override
            public void failure(TwitterException exception) {
                // Reached when authorization does not complete; the SDK exception's message is
                // passed on as the error.
                callback.onLogInError(exception.getLocalizedMessage());
            }
        });
    }

    /**
     * A state of true adds the tweet to favorites and false removes it. Nothing happens without an
     * active session, and outcomes are only logged or ignored.
     */
    public void likeTweet(String tweetId, boolean state) {
        if (isLoggedIn()) {
            mTwitterApiClient = TwitterCore.getInstance().getApiClient();
            if (state) {
                // Long.parseLong throws NumberFormatException for a non-numeric id such as "abc",
                // and nothing here catches it. The false argument leaves entities out of the
                // returned tweet.
                mTwitterApiClient.getFavoriteService().create(Long.parseLong(tweetId), false).enqueue(new Callback<Tweet>() {
                    @Override
                    public void success(Result<Tweet> result) {
                        Log.e("Twitter", "S");
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        Log.e("Twitter", exception.getMessage());
                    }
                });
            } else {
                // Removing a favorite reports neither success nor failure to anyone.
                mTwitterApiClient.getFavoriteService().destroy(Long.parseLong(tweetId), false).enqueue(new Callback<Tweet>() {
                    @Override
                    public void success(Result<Tweet> result) {

                    }

                    @Override
                    public void failure(TwitterException exception) {

                    }
                });
            }
        }
    }

    /**
     * The outcome is shown only as a toast through the application context; nothing is returned to
     * the caller.
     */
    public void retweet(String tweetId) {
        if (isLoggedIn()) {
            mTwitterApiClient = TwitterCore.getInstance().getApiClient();
            // The true argument is trimUser, so the returned tweet's author is reduced to an id.
            mTwitterApiClient.getStatusesService().retweet(Long.parseLong(tweetId), true).enqueue(new Callback<Tweet>() {
                @Override
                public void success(Result<Tweet> result) {
                    Toast.makeText(mContextApp, "Retweeted successfully", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void failure(TwitterException exception) {
                    Toast.makeText(mContextApp, "Error occurred", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * follow true follows and false unfollows. isClick is only echoed back to the callback.
     */
    public void follow(boolean follow, String user, IsFollowingCallback callback, boolean isClick) {
        // Built from the active session; unlike likeTweet and retweet, no isLoggedIn check guards
        // this call.
        MyTwitterApiClient myTwitterApiClient = new MyTwitterApiClient(TwitterCore.getInstance().getSessionManager().getActiveSession());
        if (follow)
            myTwitterApiClient.getFriendshipService().follow(user).enqueue(new Callback<Void>() {
                @Override
                public void success(Result<Void> result) {
                    // Reports the new state (true after follow, false after unfollow) together
                    // with the caller's unchanged isClick flag.
                    callback.onTwIsFollowSuccess(true, isClick);
                }

                @Override
                public void failure(TwitterException exception) {
                    callback.onTwIsFollowFailed(isClick);
                }
            });
        else
            myTwitterApiClient.getFriendshipService().unfollow(user).enqueue(new Callback<Void>() {
            @Override
            public void success(Result<Void> result) {
                callback.onTwIsFollowSuccess(false, isClick);
            }

            @Override
            public void failure(TwitterException exception) {
                callback.onTwIsFollowFailed(isClick);
            }
        });

    }

    public void isFollowing(String userId, final IsFollowingCallback callback, final boolean isClick) {
        MyTwitterApiClient client = new MyTwitterApiClient(TwitterCore.getInstance().getSessionManager().getActiveSession());
        // Only one id is sent, so only the first entry of the returned list is examined below.
        client.getFriendshipService().lookup(userId).enqueue(new Callback<List<LookupModel>>() {
            @Override
            public void success(Result<List<LookupModel>> result) {
                boolean isFollowing = false;

                int size = result.data.size();
                // An empty list leaves isFollowing false, so an unknown user is reported as not
                // followed rather than as a failure.
                if (size > 0)
                    for (int i = 0; i < result.data.get(0).getConnections().size(); i++) {

                        // Scans that entry's connection strings for "following"; for example,
                        // ["following", "followed_by"] gives true, while ["followed_by"] or
                        // ["none"] gives false.
                        if (result.data.get(0).getConnections().get(i)
                                .equals("following")) {
                            isFollowing = true;
                            break;
                        }
                    }
                // isClick is passed back unchanged, as in follow, so both methods can share one
                // IsFollowingCallback.
                callback.onTwIsFollowSuccess(isFollowing, isClick);
            }

            @Override
            public void failure(TwitterException exception) {
                callback.onTwIsFollowFailed(isClick);
            }
        });

    }

    public void getFollowing(GetFollowingCallback callback) {
        MyTwitterApiClient myTwitterApiClient = new MyTwitterApiClient(TwitterCore.getInstance().getSessionManager().getActiveSession());
        // No cursor parameter is sent, so only the ids from a single response are read.
        myTwitterApiClient.getFriendsService().getFriendsIds().enqueue(new Callback<FriendsIdModel>() {
            @Override
            public void success(Result<FriendsIdModel> result) {
                List<String> ids = new ArrayList<>();
                // Copies the ids into a new list, so the callback gets a list separate from the
                // response model.
                for (int i = 0; i < result.data.getIds().size(); i++) ids.add(result.data.getIds().get(i));
                callback.getFollowingSuccess(ids);
            }

            @Override
            public void failure(TwitterException exception) {
                callback.getFollowingFailed();
            }
        });
    }

    /**
     * Shared by follow and isFollowing: isFollowing carries the new or current state, and isClick
     * is echoed from the request.
     */
    public interface IsFollowingCallback {
        void onTwIsFollowSuccess(boolean isFollowing, boolean isClick);

        void onTwIsFollowFailed(boolean isClick);
    }

    /**
     * Receives the followed ids as strings, in the order FriendsIdModel holds them.
     */
    public interface GetFollowingCallback {
        void getFollowingSuccess(List<String> followingIds);

        void getFollowingFailed();
    }


}
