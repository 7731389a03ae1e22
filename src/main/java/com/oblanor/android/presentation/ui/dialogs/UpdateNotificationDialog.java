/*
 * Asks the user whether to apply a NotificationProfile update, runs it through a presenter, and
 * reports the outcome to a Callback. onCreate swaps the platform list for a single message line
 * and creates the presenter, which must reach setPresenter before Yes is pressed. The contract
 * methods move the dialog between the prompt, loading, an error state with retry, and success. The
 * callback gets the flag passed to success, or false from the negative button.
 */
package com.oblanor.android.presentation.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.button.MaterialButton;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblanor.android.Injection;
import com.oblanor.android.R;
import com.oblanor.android.presentation.presenters.UpdateNotificationsContract;
import com.oblanor.android.presentation.presenters.impl.UpdateNotificationPresenter;
import com.oblanor.android.presentation.ui.models.NotificationProfile;

public class UpdateNotificationDialog extends Dialog implements UpdateNotificationsContract.View {
	private NotificationProfile mNotificationProfile;
	/**
	 * This is not bound by id. It comes from the message layout inflated in onCreate, and both
	 * text states rewrite it.
	 */
	private TextView mTvMessage;
	private UpdateNotificationsContract.Presenter mPresenter;
	private Callback mCallback;

	@BindView(R.id.cl_main) ViewGroup mVgMain;
	@BindView(R.id.progressBar) ProgressBar mProgressBar;
	@BindView(R.id.tv_title) TextView mTvTitle;
	@BindView(R.id.tv_profileName) TextView mTvProfileName;
	@BindView(R.id.ll_platforms) LinearLayout mLlPlatforms;
	@BindView(R.id.bt_done) MaterialButton mBtPositive;
	@BindView(R.id.bt_dismiss) MaterialButton mBtNegative;

	public UpdateNotificationDialog(@NonNull Activity activity, NotificationProfile profile, Callback callback) {
		super(activity);
		setOwnerActivity(activity);
		mNotificationProfile = profile;
		// This must be non-null, because both the negative button and success call it.
		mCallback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// remove title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The 0 means fully transparent
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		setContentView(R.layout.dialog_notification);
		ButterKnife.bind(this);

		// No single profile is involved here, so the name row is hidden.
		mTvProfileName.setVisibility(View.GONE);

		//remove all views and show a single message instead
		mLlPlatforms.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		ViewGroup root = mLlPlatforms;
		// Passing the parent with attach set to false gives the view layout params from
		// mLlPlatforms without adding it.
		View view = inflater.inflate(R.layout.component_error_message, root, false);
		mTvMessage = view.findViewById(R.id.tv_message);
		// Only the TextView is added. Every later text change goes through mTvMessage.
		mLlPlatforms.addView(mTvMessage);


		// Closes the dialog before reporting false, as success does before reporting true.
		mBtNegative.setOnClickListener(view1 -> {
			dismiss();
			mCallback.onFinish(false);
		});


		// The instance is not stored. mPresenter comes only from setPresenter.
		new UpdateNotificationPresenter(this, Injection.provideUseCaseHandler(), Injection.provideUpdateNotifications(getContext().getApplicationContext()));

		// This runs after mTvMessage and the bound views exist, because it writes to both.
		showInitMessage();
	}

	@Override
	public void setPresenter(UpdateNotificationsContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void showLoading() {
		// This blocks closing by back or outside touch while the update runs.
		setCancelable(false);
		mProgressBar.setVisibility(View.VISIBLE);
		mVgMain.setVisibility(View.INVISIBLE);
	}

	@Override
	public void showInitMessage() {
		setCancelable(true);

		mTvTitle.setText(R.string.updateNotificationDialog_title);
		mTvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.textDarkPrimary));
		mTvMessage.setText(R.string.updateNotificationDialog_des);

		mBtPositive.setText(R.string.updateNotificationDialog_button_yes);
		// This sends the profile given to the constructor. The listener is replaced each time this
		// state or the error state is shown.
		mBtPositive.setOnClickListener((view) -> {
			mPresenter.updateNotifications(mNotificationProfile);
		});
		mBtNegative.setText(R.string.updateNotificationDialog_button_no);

		mProgressBar.setVisibility(View.GONE);
		mVgMain.setVisibility(View.VISIBLE);
	}

	@Override
	public void showRespondsError(Throwable e) {
		// This turns cancelling back on after showLoading turned it off.
		setCancelable(true);

		mTvTitle.setText(R.string.notificationDialog_title_error);
		mTvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
		mTvMessage.setText(R.string.notificationDialog_description_error);
		mBtPositive.setText(R.string.notificationDialog_button_tryAgain);
		// Try again repeats the same request. The negative button, now labelled Cancel, still
		// reports false.
		mBtPositive.setOnClickListener((view) -> {
			mPresenter.updateNotifications(mNotificationProfile);
		});
		mBtNegative.setText(R.string.notificationDialog_button_cancel);

		mProgressBar.setVisibility(View.GONE);
		mVgMain.setVisibility(View.VISIBLE);
	}

	@Override
	public void success(boolean enableNotifications) {
		setCancelable(true);
		// The dialog is dismissed before the callback runs, in the same order as the negative
		// button.
		dismiss();
		mCallback.onFinish(enableNotifications);
	}

	// notified when the user finishes with the dialog
	public interface Callback {
		/**
		 * Closing by back or an outside touch uses neither of these paths, so this class does not
		 * call onFinish then.
		 */
		void onFinish(boolean enableNotifications);
	}
}
