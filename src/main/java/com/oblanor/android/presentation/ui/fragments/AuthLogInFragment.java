/*
 * Presents the sign-in screen with Facebook, Google (YouTube) and Twitter buttons, plus an
 * Instagram button that only shows a notice. A button click starts that network's helper login and
 * shows a blocking progress dialog. The helper reports back through onLogInSuccess or
 * onLogInError. On success the push token is added and the profile goes to the presenter. The
 * presenter's loginDone passes the result to the hosting activity's Callback, and its logInError
 * signs out of all three networks. onResume reconciles the activity's stored YouTube sign-in flag
 * with the helper's current state.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.oblanor.android.Injection;
import com.oblanor.android.R;
import com.oblanor.android.api.social.FacebookHelper;
import com.oblanor.android.api.social.SocialApiHelper;
import com.oblanor.android.api.social.TwitterHelper;
import com.oblanor.android.api.social.YoutubeHelper;
import com.oblanor.android.presentation.presenters.LogInContract;
import com.oblanor.android.presentation.presenters.impl.LoginPresenter;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.base.BaseFragment;

public class AuthLogInFragment extends BaseFragment implements LogInContract.View, SocialApiHelper.LogInCallback {

    /**
     * Set only through setPresenter; setupPresenter keeps no reference to the LoginPresenter it
     * creates and hands it this view instead.
     */
    private LogInContract.Presenter mLoginPresenter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private YoutubeHelper mYoutubeHelper;
    private FacebookHelper mFacebookHelper;
    private TwitterHelper mTwitterHelper;
    /**
     * One dialog is reused for every sign-in attempt. It is created in setup, so
     * showLoadingIndicator and hideLoadingIndicator must not run before setup.
     */
    private ProgressDialog mProgressDialog;
    /**
     * The hosting activity, cast in onAttach; it receives the final sign-in result from loginDone.
     */
    private Callback mCallback;

    @Override
    protected void getBundleData() {

    }

    @Override
    protected void setup() {

        Typeface type = Typeface.createFromAsset(getActivity().getAssets(),"fonts/koch.TTF");
        mTvTitle.setTypeface(type);

        mProgressDialog = new ProgressDialog(getActivity());

        mYoutubeHelper = new YoutubeHelper(getActivity());
        mFacebookHelper = new FacebookHelper(getActivity());
        mTwitterHelper = new TwitterHelper(getActivity());
    }

    @Override
    protected void setAttributeValues() {

    }

    @Override
    protected void setupPresenter() {
        new LoginPresenter(this, Injection.provideUseCaseHandler(), Injection.provideLogIn(getActivity().getApplicationContext()));
    }

    @Override
    public void setPresenter(LogInContract.Presenter presenter) {
        mLoginPresenter = presenter;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_log_in;
    }

    /**
     * Activity results go only to the Facebook and Twitter helpers; the YouTube sign-in state is
     * checked in onResume instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mFacebookHelper.onActivityResult(requestCode, resultCode, data);
        mTwitterHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("OnResumeYT",((BaseActivity)getActivity()).mIsUserLoggedInYoutube + "  "+ YoutubeHelper.isLoggedIn(getContext()));
        // A flag of 2 is replaced by the helper's current state without fetching anything; 1 means
        // signed in and 0 signed out. Otherwise, if the flag disagrees with the helper, it is
        // updated. When the helper now reports signed in, user info is fetched with this fragment
        // as the callback.
        if (((BaseActivity)getActivity()).mIsUserLoggedInYoutube == 2){
            Log.e("OnResumeYT","1");
            ((BaseActivity)getActivity()).mIsUserLoggedInYoutube = YoutubeHelper.isLoggedIn(getContext())? 1 : 0;
        } else if (mYoutubeHelper != null && (((BaseActivity)getActivity()).mIsUserLoggedInYoutube == 1) != YoutubeHelper.isLoggedIn(getContext())){
            Log.e("OnResumeYT","2");
            ((BaseActivity)getActivity()).mIsUserLoggedInYoutube = YoutubeHelper.isLoggedIn(getContext())? 1 : 0;
            if (YoutubeHelper.isLoggedIn(getContext())){
                Log.e("OnResumeYT","3");
                mYoutubeHelper.getUserInfo(AuthLogInFragment.this, false);
            }
        } else if (mProgressDialog != null) {
            // When nothing changed, a spinner left from an abandoned sign-in is dismissed, as
            // hideLoadingIndicator does; show() brings it back.
            Log.e("OnResumeYT","4");
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast goes through BaseActivity, so a host that is not a BaseActivity or not a
            // Callback fails here at attach time, not at the first sign-in.
            mCallback = (Callback) (BaseActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void showLoadingIndicator() {
        mProgressDialog.setMessage("Please wait...");
        // Not cancelable, so the user cannot dismiss it; only hideLoadingIndicator or the
        // no-change branch of onResume closes it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    @Override
    public void hideLoadingIndicator() {
        mProgressDialog.dismiss();
    }

    @Override
    public void loginDone(boolean following, String token, String name, String picture) {
        hideLoadingIndicator();
        mCallback.onLogInSuccess(following, token, name, picture);
    }

    @Override
    public void logInError(Throwable e) {
        // Any presenter failure signs out of all three networks, whichever one was used, so the
        // next attempt starts with no session.
        FacebookHelper.logOut();
        YoutubeHelper.logOut(getActivity());
        TwitterHelper.logOut();

        hideLoadingIndicator();
        Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLogInSuccess(String name, String id, String username, String profileUrl, String type) {
        // The suffix is appended to the push token. A token not yet generated is sent as null.
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        mLoginPresenter.login(name, id, username, profileUrl, type, fcmToken != null ? fcmToken + "android" : null);
    }

    @Override
    public void onLogInError(String error) {
        // Helper-side failures only log and hide the dialog. Unlike logInError, no message is
        // shown and no network is signed out.
        Log.e("onLogInError", error);
        hideLoadingIndicator();
    }

    @OnClick(R.id.button_facebook)
    public void facebookLogin(View view) {
        // The dialog is shown after the helper's logIn call returns; the helper reports later
        // through onLogInSuccess or onLogInError.
        mFacebookHelper.logIn(getActivity(), this);

        showLoadingIndicator();
    }

    @OnClick(R.id.button_google)
    public void googleLogin(View view) {
        mYoutubeHelper.logIn(getActivity(), this);
        showLoadingIndicator();
    }

    @OnClick(R.id.button_twitter)
    public void twitterLogin(View view) {
        mTwitterHelper.logIn(getActivity(), this);

        showLoadingIndicator();
    }

    @OnClick(R.id.button_instagram)
    public void instagramLogin(View view) {
        Toast.makeText(getContext(), "Instagram is currently not available!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Implemented by the hosting activity, as enforced in onAttach; the arguments come unchanged
     * from the presenter's loginDone.
     */
    public interface Callback {
        void onLogInSuccess(boolean following, String token, String name, String picture);
    }
}
