/*
 * Asks the user to confirm signing out of one social network. On yes, it signs out through that
 * network's helper and then tells the caller. The title and message are both formatted with the
 * network name chosen by typeLogIn. The no button only closes the dialog, so the callback fires
 * only after a yes.
 */
package com.oblanor.android.presentation.ui.dialogs;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.oblanor.android.R;
import com.oblanor.android.api.social.FacebookHelper;
import com.oblanor.android.api.social.TwitterHelper;
import com.oblanor.android.api.social.YoutubeHelper;

public class LogOutDialog {

    public interface Callback {
        void onLogOut(int logInType);
    }

    // typeLogIn - 1: Facebook, 2: Instagram, 3: YouTube, 4: Twitter
    public static void show(Activity activity, int typeLogIn, Callback callback) {
        // A type outside 1 to 4 keeps the empty name, so the dialog still opens with a blank name
        // in both strings.
        String socialName = "";
        if(typeLogIn == 1) {
            socialName = activity.getString(R.string.facebook);
        } else if(typeLogIn == 2) {
            socialName = activity.getString(R.string.instagram);
        } else if(typeLogIn == 3) {
            socialName = activity.getString(R.string.youtube);
        } else if(typeLogIn == 4) {
            socialName = activity.getString(R.string.twitter);
        }


        // The dialog is built and shown in one chain, and no reference to it is returned.
        new AlertDialog.Builder(activity)
                .setTitle(String.format(activity.getString(R.string.logOut_title), socialName))
                .setMessage(String.format(activity.getString(R.string.logOut_message), socialName))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    if(typeLogIn == 1) {
                        FacebookHelper.logOut();
                    } else if(typeLogIn == 2) {
                        // Nothing to do for Instagram
                    } else if(typeLogIn == 3) {
                        YoutubeHelper.logOut(activity);
                    } else if(typeLogIn == 4) {
                        TwitterHelper.logOut();
                    }
                    // Called for every type, Instagram included, after the matching helper's
                    // logOut has run.
                    callback.onLogOut(typeLogIn);
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {

                })
                .show();
    }

}
