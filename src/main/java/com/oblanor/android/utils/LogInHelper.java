package com.oblanor.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.oblanor.android.api.social.FacebookHelper;
import com.oblanor.android.api.social.TwitterHelper;
import com.oblanor.android.api.social.YoutubeHelper;
import com.oblanor.android.onboarding.OnboardingActivity;
import com.oblanor.android.presentation.ui.dialogs.LogInDialog;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;

/**
 * Gate for actions on a post that need the user's account on the post's network.
 */
public class LogInHelper {

    private LogInHelper() {
    }

    /**
     * Returns true when the action may go ahead. A user without an Oblanor session is sent to the
     * onboarding in anonymous mode; a user not connected to the network of model.viewType (1
     * Facebook, 2 Instagram, 3 YouTube, 4 Twitter) gets the log-in sheet, tagged "logInDialog" so
     * the host activity forwards its results to it. Other view types need no network.
     * model.object may be null; the profile name is then left out of the sheet's message.
     */
    public static boolean checkSocialLogIn(Activity activity, FragmentManager fm, PostModel model) {
        boolean loggedIn;
        switch (model.viewType) {
            case PostModel.FACEBOOK:
                loggedIn = FacebookHelper.isLoggedIn();
                break;
            case PostModel.INSTAGRAM:
                // Instagram has no sign-in in the app, so its sheet is shown every time.
                loggedIn = false;
                break;
            case PostModel.YOUTUBE:
                loggedIn = YoutubeHelper.isLoggedIn(activity);
                break;
            case PostModel.TWITTER:
                loggedIn = TwitterHelper.isLoggedIn();
                break;
            default:
                return true;
        }

        if (!new CustomDataAndSessionManager(activity).isUserLoggedIn()) {
            Intent intent = new Intent(activity, OnboardingActivity.class);
            intent.putExtra("anonymous", true);
            activity.startActivity(intent);
            return false;
        }
        if (!loggedIn) {
            String profileName = model.object instanceof Post ? ((Post) model.object).getProfileName() : null;
            LogInDialog.newInstance(model.viewType, profileName).show(fm, "logInDialog");
        }
        return loggedIn;
    }
}
