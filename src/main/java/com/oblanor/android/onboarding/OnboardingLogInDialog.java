/*
 * A bottom-sheet dialog that signs the user in with Facebook, YouTube or Twitter and then logs in
 * to the app's backend. A click from the bound layout reaches onLogIn with a type code, which
 * starts the matching helper's sign-in and shows a progress dialog. The helper answers through
 * onLogInSuccess or onLogInError. On success, the profile and a device token go to the login
 * presenter, whose loginDone saves the session, tells the host activity and dismisses the sheet.
 * setupDialog creates the helpers, the progress dialog and the session manager, so it must run
 * before any click or callback arrives.
 */
package com.oblanor.android.onboarding;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.oblanor.android.Injection;
import com.oblanor.android.R;
import com.oblanor.android.api.social.FacebookHelper;
import com.oblanor.android.api.social.SocialApiHelper;
import com.oblanor.android.api.social.TwitterHelper;
import com.oblanor.android.api.social.YoutubeHelper;
import com.oblanor.android.databinding.OnboardingLogInDialogBinding;
import com.oblanor.android.presentation.presenters.LogInContract;
import com.oblanor.android.presentation.presenters.impl.LoginPresenter;
import com.oblanor.android.presentation.ui.dialogs.LogInDialog;
import com.oblanor.android.utils.CustomDataAndSessionManager;

public class OnboardingLogInDialog extends BottomSheetDialogFragment implements LogInContract.View,
		SocialApiHelper.LogInCallback, OnboardingLogInListener {

	/**
	 * This is the host activity, cast in onAttach. It is told the type code once the backend login
	 * completes.
	 */
	private LogInDialog.Callback mCallback;
	/**
	 * This holds the code of the last sign-in started: 1 for Facebook, 3 for YouTube, 4 for
	 * Twitter. It stays 0 until onLogIn runs, and onResume checks it for 3.
	 */
	private int mLogInType;
	private FacebookHelper mFacebookHelper;
	private TwitterHelper mTwitterHelper;
	private YoutubeHelper mYoutubeHelper;
	/**
	 * This is assigned only in setPresenter. setupDialog keeps no reference to the LoginPresenter
	 * it builds, so login calls go through the presenter received there.
	 */
	private LogInContract.Presenter mLoginPresenter;
	private ProgressDialog mProgressDialog;
	private OnboardingLogInDialogBinding binding;
	private CustomDataAndSessionManager sessionManager;

	public static OnboardingLogInDialog newInstance() {
		return new OnboardingLogInDialog();
	}

	@Override
	public void setupDialog(final Dialog dialog, int style) {
		// The layout is inflated without a parent and then set as the dialog's content two lines
		// below.
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.onboarding_log_in_dialog, null, false);
		binding.setListener(this);
		sessionManager = new CustomDataAndSessionManager(requireContext());
		dialog.setContentView(binding.getRoot());
		mProgressDialog = new ProgressDialog(getActivity());
		mFacebookHelper = new FacebookHelper(getActivity());
		mTwitterHelper = new TwitterHelper(getActivity());
		mYoutubeHelper = YoutubeHelper.getInstance(getActivity());
		// The presenter is built with this dialog as its view, and the returned object is not
		// stored.
		new LoginPresenter(this, Injection.provideUseCaseHandler(), Injection.provideLogIn(getActivity().getApplicationContext()));

		// Each time the dialog is shown, its sheet container is found by the design library's id
		// and given the rounded background.
		dialog.setOnShowListener(dialogInterface -> {
			BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
			View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
			bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet_round);
		});
	}

	/**
	 * YouTube sign-in is picked up here rather than in onActivityResult. If YouTube was chosen
	 * and now reports signed in, user info is fetched to continue the log-in; otherwise a
	 * still-visible progress dialog is hidden.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (mLogInType == 3 && YoutubeHelper.isLoggedIn(getActivity()))
			mYoutubeHelper.getUserInfo(this, false);
		else {
			if (mProgressDialog != null && mProgressDialog.isShowing())
				mProgressDialog.hide();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every activity result is passed, unfiltered, to both the Facebook and the Twitter
		// helper.
		mFacebookHelper.onActivityResult(requestCode, resultCode, data);
		mTwitterHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		try {
			// A host that does not implement LogInDialog.Callback makes onAttach throw
			// ClassCastException. So this dialog can only be attached to an activity that
			// implements it.
			mCallback = (LogInDialog.Callback) (Activity) context;
		} catch (ClassCastException e) {
			// The context doesn't implement the interface, throw exception
			throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
		}
	}

	@Override
	public void setPresenter(LogInContract.Presenter presenter) {
		mLoginPresenter = presenter;
	}

	@Override
	public void showLoadingIndicator() {
		// The dialog is not cancelable, so back cannot dismiss it. It stays up until
		// hideLoadingIndicator or onResume hides it.
		mProgressDialog.setMessage("Please wait...");
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
	}

	@Override
	public void hideLoadingIndicator() {
		mProgressDialog.dismiss();
	}

	@Override
	public void loginDone(boolean follow, String token, String fullName, String imageName) {
		// The session is stored before the host is notified. The type passed on is the one
		// recorded by the most recent onLogIn.
		sessionManager.saveUserInit(token, fullName, imageName);
		hideLoadingIndicator();
		mCallback.onLogInSuccess(mLogInType);
		dismiss();
	}

	@Override
	public void logInError(Throwable throwable) {
		// The error is a fixed toast, whatever the throwable says.
		hideLoadingIndicator();
		Toast.makeText(getContext(), "An Error Occurred", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onLogInSuccess(String socialID, String name, String email, String image, String gender) {
		Log.e("Success", "Success");
		// The device token sent with the login is the Firebase instance token with "android"
		// appended; a token not yet generated is sent as null.
		String fcmToken = FirebaseInstanceId.getInstance().getToken();
		mLoginPresenter.login(socialID, name, email, image, gender, fcmToken != null ? fcmToken + "android" : null);
	}

	@Override
	public void onLogInError(String errorRes) {
		// The helper's error text is shown to the user as is.
		Log.e("onLogInError", errorRes);
		Toast.makeText(getContext(), errorRes, Toast.LENGTH_LONG).show();
		hideLoadingIndicator();
	}

	/**
	 * The type is recorded before the sign-in starts so that onResume can recognise a YouTube
	 * flow. Only 1, 3 and 4 start a sign-in and show progress; any other code only changes
	 * mLogInType.
	 */
	public void onLogIn(int type) {
		this.mLogInType = type;

		if (type == 1) {
			mFacebookHelper.logIn(getActivity(), this);
			showLoadingIndicator();
		} else if (type == 3) {
			mYoutubeHelper.logIn(getActivity(), this);
			showLoadingIndicator();
		} else if (type == 4) {
			mTwitterHelper.logIn(getActivity(), this);
			showLoadingIndicator();
		}
	}

	@Override
	public void logInFacebook() {
		// Each button maps to a fixed code: Facebook 1, YouTube 3, Twitter 4. The same codes are
		// reported to the host on success.
		onLogIn(1);
	}

	@Override
	public void logInYoutube() {
		onLogIn(3);
	}

	@Override
	public void logInTwitter() {
		onLogIn(4);
	}
}
