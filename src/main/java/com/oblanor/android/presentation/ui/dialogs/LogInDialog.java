/*
 * A bottom sheet that signs the user in with one social network, chosen by the logInType argument,
 * and then passes the profile to a login presenter. newInstance stores the type and an optional
 * profile name. setupDialog inflates the sheet, styles it for that network and creates the
 * matching helper. Tapping connect starts that helper's login and shows a progress dialog. The
 * helper answers through onLogInSuccess or onLogInError. On success the presenter's login runs,
 * and loginDone then saves the session, tells the hosting activity's Callback and closes the
 * sheet.
 */
package com.oblanor.android.presentation.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.oblanor.android.utils.CustomDataAndSessionManager;

public class LogInDialog extends BottomSheetDialogFragment implements LogInContract.View, SocialApiHelper.LogInCallback {

    /**
     * The hosting activity must implement this interface, and onAttach checks that it does.
     */
    public interface Callback {
        void onLogInSuccess(int logInType);
    }
    @BindView(R.id.tv_social)
    TextView mTvSocial;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.v_divider)
    View mDivider;
    @BindView(R.id.bt_connect)
    Button mBtConnect;

    /**
     * Set in onAttach from the hosting activity.
     */
    private Callback mCallback;
    /**
     * Read from the arguments, with 1 to 4 as in setupDialog. Any other value creates no helper
     * and leaves the sheet unstyled, and connect then does nothing.
     */
    private int mLogInType;
    /**
     * Only the helper that matches mLogInType is created and the others stay null. Every use of a
     * helper checks the type first.
     */
    private TwitterHelper mTwitterHelper;
    private FacebookHelper mFacebookHelper;
    private YoutubeHelper mYoutubeHelper;
    private ProgressDialog mProgressDialog;
    private CustomDataAndSessionManager sessionManager;
    /**
     * Assigned only through setPresenter, because setupDialog does not keep the presenter it
     * builds.
     */
    private LogInContract.Presenter mLoginPresenter;


    /**
     * When this variant gets a non-empty profileName, setup uses the logIn_message_1 text.
     */
    public static LogInDialog newInstance(int logInType, String profileName) {
        LogInDialog fragment = new LogInDialog();
        Bundle args = new Bundle();
        args.putInt("logInType", logInType);
        args.putString("profileName", profileName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no profile name stored, setup falls back to the logIn_message_2 text.
     */
    public static LogInDialog newInstance(int logInType) {
        LogInDialog fragment = new LogInDialog();
        Bundle args = new Bundle();
        args.putInt("logInType", logInType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The views are bound before anything else here because setup reads the bound fields.
        View contentView = View.inflate(getContext(), R.layout.dialog_log_in, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        sessionManager = new CustomDataAndSessionManager(requireContext());

        // getArguments must not be null, so the sheet has to be created through newInstance.
        mLogInType = getArguments().getInt("logInType");
        // Created for every type, so the show and hide calls elsewhere need no null check.
        mProgressDialog = new ProgressDialog(getActivity());

        // 1: Facebook, 2: Instagram, 3: YouTube, 4: Twitter
        if(mLogInType == 1) {
            setup(dialog, contentView, R.color.facebook, R.drawable.ic_facebook, R.string.facebook, R.color.textLightPrimary, R.color.textLightSecondary);
            mFacebookHelper = new FacebookHelper(getActivity());
        } else if(mLogInType == 2) {
            setup(dialog, contentView, R.color.instagram, R.drawable.ic_instagram, R.string.instagram, R.color.textDarkPrimary, R.color.textDarkSecondary);
        } else if(mLogInType == 3) {
            setup(dialog, contentView, R.color.youtube, R.drawable.ic_youtube, R.string.youtube, R.color.textLightPrimary, R.color.textLightSecondary);
            mYoutubeHelper = YoutubeHelper.getInstance(getActivity());
        } else if(mLogInType == 4) {
            setup(dialog, contentView, R.color.twitter, R.drawable.ic_twitter, R.string.twitter, R.color.textLightPrimary, R.color.textLightSecondary);
            mTwitterHelper = new TwitterHelper(getActivity());
        }

         // The result is not stored. mLoginPresenter is filled only through setPresenter.
         new LoginPresenter(this, Injection.provideUseCaseHandler(), Injection.provideLogIn(getActivity().getApplicationContext()));

        Log.e("onLogIn", "Setup");
    }

    @Override
    public void onResume() {
        super.onResume();
        // For YouTube, an account that is already signed in has its user info fetched as soon as
        // the sheet resumes. Otherwise, any progress dialog still showing is hidden.
        if(YoutubeHelper.isLoggedIn(getActivity()) && mLogInType == 3) {
            Log.e("YoutubeHelper", "1 : 0");
            mYoutubeHelper.getUserInfo(this, false);
        } else if(mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.hide();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Facebook and Twitter helpers receive activity results here. YouTube is picked
        // up in onResume, and Instagram has no flow.
        if(mLogInType == 1) {
            mFacebookHelper.onActivityResult(requestCode, resultCode, data);
        } else if(mLogInType == 4) {
            mTwitterHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // A context that is not an Activity, or an activity without Callback, fails one of the
            // two casts and is rethrown with the context in the message.
            mCallback = (Callback) (Activity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void setPresenter(LogInContract.Presenter presenter) {
        mLoginPresenter = presenter;
    }

    @Override
    public void showLoadingIndicator() {
        // Made non-cancelable, so it stays up until it is hidden or dismissed in code.
        mProgressDialog.setMessage("Please wait...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    @Override
    public void hideLoadingIndicator() {
        mProgressDialog.dismiss();
    }

    @Override
    public void loginDone(boolean following, String token, String name, String profileImage) {
        Log.e("onLogIn", "loginDone");
        // The session is saved before the callback runs, so the host already has the new session
        // when it is notified.
        sessionManager.saveUserInit(token, name, profileImage);
        hideLoadingIndicator();
        mCallback.onLogInSuccess(mLogInType);
        dismiss();
    }

    @Override
    public void logInError(Throwable e) {
        // Only a generic toast is shown, and the sheet stays open, so connect can be tapped again.
        Log.e("onLogIn", "erorrr");
        hideLoadingIndicator();
        Toast.makeText(getContext(), "An Error Occurred", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLogInSuccess(String name, String id, String username, String profileUrl, String type) {

            Log.e("onLogInSuccess", "sss" );
            // The device token sent is the Firebase instance ID token with "android" appended. A
            // token not yet generated is sent as null, so no made-up token is stored.
            String fcmToken = FirebaseInstanceId.getInstance().getToken();
            // The progress dialog shown in onConnect stays up here; loginDone and logInError both
            // hide it. The device token argument follows the rule in the comment above.
            mLoginPresenter.login( name,
                     id,
                     username,
                     profileUrl,
                     type,
                     fcmToken != null ? fcmToken + "android" : null
                   );

    }

    @Override
    public void onLogInError(String message) {
        Log.e("onLogInError", "Error:" + message);
        // Unlike logInError, this shows the helper's own message to the user.
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        hideLoadingIndicator();
    }

    @OnClick(R.id.bt_connect)
    public void onConnect(View v) {
        // The progress dialog is shown right after each login starts, covering the wait for the
        // helper's callback. Instagram starts nothing and shows no progress dialog.
        if(mLogInType == 1) {
            mFacebookHelper.logIn(getActivity(), this);
            showLoadingIndicator();
        }
        else if(mLogInType == 2) {
            // Nothing to do for Instagram
        } else if(mLogInType == 3) {
            mYoutubeHelper.logIn(getActivity(), this);
            showLoadingIndicator();
        } else if(mLogInType == 4) {
            mTwitterHelper.logIn(getActivity(), this);
            showLoadingIndicator();
        }
    }

    /**
     * Styles the sheet for one network: background tint, icon, name, message, text colours and
     * divider colour. For example, type 4 with profileName "Ann" gets the twitter colour, the
     * Twitter icon tinted textLightPrimary, and logIn_message_1 formatted with "Ann" and the
     * twitter string.
     */
    private void setup(Dialog dialog, View contentView, int colorRes, int iconRes, int nameRes, int primaryColor, int secondaryColor) {

        // The design_bottom_sheet view can only be found once the dialog is showing, so the
        // rounded background and the network tint are applied in the show listener.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet_round);
            bottomSheet.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
        });

        mTvSocial.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        mTvSocial.setText(nameRes);
        // A name that is non-null and non-empty picks message 1. A null or empty name picks
        // message 2, which still receives that name as its first format argument.
        if(getArguments().getString("profileName") != null && getArguments().getString("profileName").length() > 0) {
            mTvMessage.setText(String.format(getString(R.string.logIn_message_1), getArguments().getString("profileName"), getString(nameRes)));
        } else {
            mTvMessage.setText(String.format(getString(R.string.logIn_message_2), getArguments().getString("profileName"), getString(nameRes)));
        }

        mTvSocial.setTextColor(ContextCompat.getColor(getContext(), primaryColor));
        // Tints the icon set above with the same primary colour as the label text.
        setTextViewDrawableColor(mTvSocial, ContextCompat.getColor(getContext(), primaryColor));

        mTvMessage.setTextColor(ContextCompat.getColor(getContext(), secondaryColor));
        mDivider.setBackgroundColor(ContextCompat.getColor(getContext(),secondaryColor));
    }

    private void setTextViewDrawableColor(TextView textView, int color) {
        // Applies SRC_IN to each drawable, which keeps the drawable's shape but fills it with the
        // given colour. Empty slots in the array are skipped.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }
}
