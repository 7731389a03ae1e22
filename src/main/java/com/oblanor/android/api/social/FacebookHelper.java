package com.oblanor.android.api.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.oblanor.android.api.model.facebook.FacebookAccount;
import com.oblanor.android.presentation.ui.dialogs.FacebookLogInDialog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class to perform operations such as logIn in Facebook.
 */
public class FacebookHelper implements SocialApiHelper {

    public static final String TYPE = "FACEBOOK";

    /**
     * Holds the application context rather than the one passed in, so toasts from late callbacks
     * don't keep an activity alive.
     */
    Context mContextApp;
    private CallbackManager callbackManager;

    public FacebookHelper(Context context) {
        mContextApp = context.getApplicationContext();
        // Login results reach this manager only through onActivityResult, so the host activity
        // must forward them.
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Checks whether a current {@link AccessToken} is available, signifying that the user is
     * logged in.
     *
     * @return true if an AccessToken is available and false if it is null.
     */
    public static boolean isLoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null;
    }

    /**
     * Logs out the current Facebook user.
     */
    public static void logOut() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Handles the onActivityResult of the hosting activity.
     *
     * @param requestCode the integer request code originally supplied to startActivityForResult(),
     *                    allowing you to identify who this result came from.
     * @param resultCode  the integer result code returned by the child activity through its
     *                    setResult.
     * @param data        an Intent, which can return result data to the caller (various data can be
     *                    attached to Intent "extras").
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding, the callback registered in logIn never fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Initiates the Facebook logIn process with read permissions. This method also registers a
     * callback that fetches the basic user information and the user's accounts after the logIn
     * is successful.
     *
     * @param activity The current running activity.
     * @param callback Notified about the logIn result.
     */
    @Override
    public void logIn(final Activity activity, final LogInCallback callback) {
        // Registering after starting login works because the result only arrives later, through
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(activity,
                Arrays.asList("email", "public_profile", "pages_show_list", "user_likes"));
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The lambda runs when the Graph response for the new token arrives.
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                            try {
                                List<FacebookAccount> accounts = new ArrayList<>();
                                Log.e("FB", String.valueOf(response));
                                if (object != null) {

                                    String userId = object.getString("id");
                                    String userName = object.getString("name");

                                    // Building a URL can throw MalformedURLException, which is
                                    // caught below and reported as a log-in error.
                                    URL profileUrl = new URL(makeFbProfileImageUrl(userId));
                                    // The personal profile is always entry zero and flagged true;
                                    // managed pages added below are flagged false.
                                    accounts.add(new FacebookAccount(userId, userName, profileUrl.toString(), true));

                                    // Without an "accounts" field, only the personal profile stays
                                    // in the list.
                                    if (response.getJSONObject().has("accounts")) {
                                        JSONArray userAccounts = response.getJSONObject().getJSONObject("accounts").getJSONArray("data");

                                        for (int i = 0; i < userAccounts.length(); i++) {
                                            JSONObject obj = userAccounts.getJSONObject(i);
                                            accounts.add(new FacebookAccount(obj.getString("id"), obj.getString("name"), makeFbProfileImageUrl(obj.getString("id")), false));
                                        }
                                    }
                                    Log.e("FB", "Accounts: " + accounts.size());
                                    // More than one entry means at least one managed page exists.
                                    // The chosen account's name is sent as both name and username,
                                    // with type "FB".
                                    if (accounts.size() > 1) {
                                        // Let the user pick between the profile and the managed accounts
                                        FacebookLogInDialog dialog = new FacebookLogInDialog(activity, accounts, account -> callback.onLogInSuccess(account.getName(), account.getId(), account.getName(), account.getProfileImage(), "FB"));
                                        dialog.show();
                                    } else {
                                        Log.e("FB", "USO");
                                        callback.onLogInSuccess(userName,userId,userName,makeFbProfileImageUrl(userId),"FB");
                                    }

                                } else {
                                    // A null user object (the Graph request failed) is shown as a
                                    // toast and reported as a log-in error.
                                    Toast.makeText(mContextApp, "Currently not available.", Toast.LENGTH_SHORT).show();
                                    Log.e("FB RESPONSE", String.valueOf(response));
                                    callback.onLogInError("Currently not available.");
                                }
                            } catch (JSONException | MalformedURLException e) {
                                Log.e("FB", "ERROR: " + e.getMessage());
                                e.printStackTrace();
                                callback.onLogInError(e.getLocalizedMessage());
                            }
                        });
                        Bundle parameters = new Bundle();
                        // Requesting "accounts" is what fills the managed pages read above.
                        parameters.putString("fields", "id,name,email,gender, birthday, accounts");
                        request.setParameters(parameters);
                        // Parameters must be set before this call, since they form the request's
                        // fields list.
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        // A cancel reaches the callback as an error with no message text.
                        activity.setResult(Activity.RESULT_CANCELED);
                        callback.onLogInError("");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        callback.onLogInError(error.getLocalizedMessage());
                    }
                });
    }

    /**
     * Collects ids of liked pages from the current token's single response. Only the first page of
     * results is read.
     */
    public void getLikes(final GetLikesCallback callback) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        GraphRequest request = new GraphRequest(
                token,
                "/me/likes",
                null,
                HttpMethod.GET,
                response -> {
                    List<String> likes = new ArrayList<>();
                    Log.e("Facebook", String.valueOf(response.getJSONObject()));
                    try {
                        // getJSONArray throws rather than returning null, so a missing "data" key
                        // lands in the catch and still calls onError.
                        if (response.getJSONObject() != null && response.getJSONObject().getJSONArray("data") != null) {
                            JSONArray array = response.getJSONObject().getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject page = array.getJSONObject(i);
                                likes.add(page.getString("id"));
                            }
                            // Called with an empty list when "data" is an empty array.
                            callback.onSuccess(likes);
                        } else {
                            callback.onError();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onError();
                    }
                });
        request.executeAsync();
    }

    /**
     * Builds a picture URL from an id. For example, id 123 yields a path ending in
     * /123/picture?type=large.
     */
    final String makeFbProfileImageUrl(String facebookId) {
        return "http://graph.facebook.com/" + facebookId + "/picture?type=large";
    }

    public interface GetLikesCallback {
        /**
         * Receives liked page ids as strings.
         */
        void onSuccess(List<String> facebookIds);

        void onError();
    }
}
