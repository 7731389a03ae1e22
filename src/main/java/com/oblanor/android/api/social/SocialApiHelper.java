/*
 * Shared log-in contract for social networks: logIn starts the flow, and the callback reports
 * either the account fields or an error message.
 */
package com.oblanor.android.api.social;

import android.app.Activity;

public interface SocialApiHelper {

    void logIn(Activity activity, LogInCallback callback);

    interface LogInCallback {
        void onLogInSuccess(String name, String id, String username,String profileUrl,String type);

        void onLogInError(String error);
    }

}
