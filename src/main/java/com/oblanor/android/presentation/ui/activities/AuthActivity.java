/*
 * Activity that drives sign-in and the first-run tutorial. On create it checks the session: a
 * logged-in user goes to the tutorial fragment while suggested profiles load, and anyone else sees
 * the log-in fragment. After log-in, the session is saved and the user goes either to MainActivity
 * or into the tutorial. Finishing the tutorial records an isFinished flag in the "tut"
 * preferences. Suggestions come from the first linked social account found and are kept in fields
 * that callers read through getSuggestionProfiles and isFollowingEmpty.
 */
package com.oblanor.android.presentation.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.oblanor.android.Injection;
import com.oblanor.android.UseCase;
import com.oblanor.android.UseCaseHandler;
import com.oblanor.android.api.social.FacebookHelper;
import com.oblanor.android.api.social.TwitterHelper;
import com.oblanor.android.api.social.YoutubeHelper;
import com.oblanor.android.domain.usecase.GetSuggested;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.fragments.AuthLogInFragment;
import com.oblanor.android.presentation.ui.fragments.AuthMainTutorialFragment;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class AuthActivity extends BaseActivity implements
        AuthLogInFragment.Callback,
        EasyPermissions.PermissionCallbacks,
        AuthMainTutorialFragment.Callback {

    /**
     * Set true while the GetSuggested request runs, and set back to false on either outcome.
     */
    private boolean mSuggestionLoading = false;
    private boolean mIsFollowingEmpty = false;
    /**
     * Stays null until the suggestion request succeeds, so callers of getSuggestionProfiles must
     * handle null.
     */
    private List<ProfileDisplay> mSuggestionProfiles;
    private SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharedPreferences = getSharedPreferences("tut", Context.MODE_PRIVATE);

        // The suggestion request starts here and in onLogInSuccess, each time just before the
        // tutorial fragment is shown.
        if (mSessionManager.isUserLoggedIn()) {
            getSuggestionStart();
            setFragment(new AuthMainTutorialFragment());
        } else {
            setFragment(new AuthLogInFragment());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the log-in fragment receives activity results; with any other fragment on screen
        // the result goes nowhere.
        if (getCurrentFragment() instanceof AuthLogInFragment)
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLogInSuccess(boolean isTutorialDone, String displayName, String userId, String photoUrl) {
        Log.e("ProfilePhoto", "Auth Activity: " + photoUrl);
        mSessionManager.saveUser(displayName, userId, photoUrl);

        if (isTutorialDone) {
            toMainScreen();
        } else {
            getSuggestionStart();
            setFragment(new AuthMainTutorialFragment());
        }
    }

    @Override
    public void onTutorialSuccess() {
        final SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putBoolean("isFinished", true);
        mEditor.commit();
        toMainScreen();
    }

    /**
     * finish() removes this activity, so pressing back from MainActivity does not return to the
     * auth flow.
     */
    private void toMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.e("Permission", "onPermissionsGranted");
        // Once permissions are granted, Google log-in is resumed on the log-in fragment with a
        // null argument.
        if (getCurrentFragment() instanceof AuthLogInFragment) {
            ((AuthLogInFragment) getCurrentFragment()).googleLogin(null);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.e("Permission", "onPermissionsDenied");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.e("Permission", "onRequestPermissionsResult");
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Checks Twitter, then Facebook, then YouTube, and uses only the first one that is logged in.
     * A failed fetch still calls getSugg with an empty list, and so does the case where no account
     * is linked, using an empty type string.
     */
    private void getSuggestionStart() {
        if (TwitterHelper.isLoggedIn()) {
            new TwitterHelper(this).getFollowing(new TwitterHelper.GetFollowingCallback() {
                @Override
                public void getFollowingSuccess(List<String> ids) {
                    getSugg(ids, "TWITTER");
                }

                @Override
                public void getFollowingFailed() {
                    getSugg(new ArrayList<>(), "TWITTER");
                }
            });
        } else if (FacebookHelper.isLoggedIn()) {
            new FacebookHelper(this).getLikes(new FacebookHelper.GetLikesCallback() {
                @Override
                public void onSuccess(List<String> ids) {
                    getSugg(ids, "FACEBOOK");
                }

                @Override
                public void onError() {
                    getSugg(new ArrayList<>(), "FACEBOOK");
                }
            });
        } else if (YoutubeHelper.isLoggedIn(this)) {
            new YoutubeHelper(this).getSubscriptionList(new YoutubeHelper.GetSubscribersCallback() {
                @Override
                public void onSuccess(List<String> ids) {
                    getSugg(ids, "YOUTUBE");
                }

                @Override
                public void onError() {
                    getSugg(new ArrayList<>(), "YOUTUBE");
                }
            }, false);
        } else {
            getSugg(new ArrayList<>(), "");
        }
    }

    private void getSugg(List<String> ids, String type) {
        // An empty id list gets one empty-string entry and sets mIsFollowingEmpty, so the request
        // never carries zero ids; the flag is never set back to false within this activity.
        if (ids.size() == 0) {
            ids.add("");
            mIsFollowingEmpty = true;
        }
        GetSuggested getSuggested = Injection.provideGetSuggested(getApplicationContext());
        UseCaseHandler mUseCaseHandler = Injection.provideUseCaseHandler();
        mSuggestionLoading = true;
        // On success, each returned ProfileModel's object is cast to ProfileDisplay and collected
        // into a new list that replaces any earlier one; on error the previous list is kept.
        mUseCaseHandler.execute(
                getSuggested,
                new GetSuggested.RequestValues(18, ids, type),
                new UseCase.UseCaseCallback<GetSuggested.ResponseValue>() {
                    @Override
                    public void onSuccess(GetSuggested.ResponseValue response) {
                        mSuggestionLoading = false;
                        mSuggestionProfiles = new ArrayList<>();
                        for (ProfileModel profile : response.getProfiles()) {
                            mSuggestionProfiles.add((ProfileDisplay) profile.object);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mSuggestionLoading = false;
                    }
                },
                false
        );
    }

    public List<ProfileDisplay> getSuggestionProfiles() {
        return mSuggestionProfiles;
    }

    public boolean isFollowingEmpty() {
        return mIsFollowingEmpty;
    }
}
