/*
 * Shows a dialog where the user picks which platforms notify them about one profile, and saves the
 * choice through a presenter. onCreate builds the views and creates the presenter, which must hand
 * itself back through setPresenter before Done is pressed. Done either closes at once when
 * nothingChanged finds nothing to save, or asks the presenter to save. The contract methods
 * showLoading, success and showRespondsError switch the dialog between its loading, done and
 * closed states. Only success writes the chosen flags back into the ProfileDetails object the
 * caller passed in.
 */
package com.oblanor.android.presentation.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.button.MaterialButton;
import android.support.v4.content.ContextCompat;
import android.util.Log;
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
import com.oblanor.android.presentation.presenters.ProfileNotificationContract;
import com.oblanor.android.presentation.presenters.impl.ProfileNotificationPresenter;
import com.oblanor.android.presentation.ui.custom.PlatformSelector1;
import com.oblanor.android.presentation.ui.models.ProfileDetails;

public class NotificationDialog extends Dialog implements ProfileNotificationContract.View {
	private static final String TAG = "NotificationDialog";
	/**
	 * The caller's own object: success changes it in place, so the caller sees the new notify
	 * flags after the dialog closes. It must be non-null, because onCreate reads its name.
	 */
	private ProfileDetails mProfileDetails;
	private PlatformSelector1 mPlatformSelector;
	private ProfileNotificationContract.Presenter mPresenter;
	/**
	 * True makes nothingChanged ask only whether any platform is picked. False makes it compare
	 * each pick with the profile's current flags.
	 */
	private boolean mFromFollow;

	@BindView(R.id.cl_main) ViewGroup mVgMain;
	@BindView(R.id.progressBar) ProgressBar mProgressBar;
	@BindView(R.id.tv_title) TextView mTvTitle;
	@BindView(R.id.tv_profileName) TextView mTvProfileName;
	@BindView(R.id.ll_platforms_1) LinearLayout mLlPlatforms1;
	@BindView(R.id.ll_platforms_2) LinearLayout mLlPlatforms2;
	@BindView(R.id.bt_done) MaterialButton mBtPositive;
	@BindView(R.id.bt_dismiss) MaterialButton mBtNegative;

	public NotificationDialog(Activity activity, ProfileDetails profileDetails, boolean fromFollow) {
		super(activity);
		setOwnerActivity(activity);
		mProfileDetails = profileDetails;
		mFromFollow = fromFollow;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// remove title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The 0 means fully transparent
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// This must come after requestWindowFeature, because Android rejects window feature
		// requests once content is set.
		setContentView(R.layout.dialog_notification_1);
		// Binding only works after setContentView. Before it, every @BindView field is still null.
		ButterKnife.bind(this);

		mTvProfileName.setText(mProfileDetails.getProfileName());

		// The selector fills both platform rows from the profile. Its getNotificationProfile is
		// what nothingChanged and success read.
		mPlatformSelector = new PlatformSelector1(getContext(), mLlPlatforms1, mLlPlatforms2, mProfileDetails);

		mBtNegative.setOnClickListener(view -> dismiss());
		// With the dismiss button gone, the dialog closes through Done, or by back and outside
		// touches while it is cancelable.
		mBtNegative.setVisibility(View.GONE);

		// The instance is not stored here. mPresenter is set only through setPresenter, and the
		// Done click uses it whenever something changed.
		new ProfileNotificationPresenter(this, Injection.provideUseCaseHandler(), Injection.provideSaveProfileNotifications(getContext().getApplicationContext()));

		// This runs last because it uses mPlatformSelector and the bound views set up above.
		showPlatformSelector();
	}

	@Override
	public void setPresenter(ProfileNotificationContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void showLoading() {
		// This blocks closing by back or outside touch while the save runs. INVISIBLE keeps the
		// content's space, so the dialog size stays put.
		setCancelable(false);
		mProgressBar.setVisibility(View.VISIBLE);
		mVgMain.setVisibility(View.INVISIBLE);
	}

	@Override
	public void showPlatformSelector() {
		setCancelable(true);

		mTvTitle.setText(R.string.notificationDialog_title);
		mTvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.textDarkPrimary));

		mPlatformSelector.show();

		mBtPositive.setText(R.string.notificationDialog_button_done);
		// Example with mFromFollow false: the profile has Fb true and the rest false, and the
		// picks are the same. nothingChanged returns true, so success closes without a save.
		// Unticking Fb makes it return false, and the presenter is asked to save.
		mBtPositive.setOnClickListener(view -> {
			if (nothingChanged()) {
				Log.e(TAG, "nothingChanged");
				success();

			} else {
				Log.e(TAG, "start");
				mPresenter.saveProfileNotifications(mProfileDetails.getId(), mPlatformSelector.getNotificationProfile());
			}
		});
		mBtNegative.setText(R.string.notificationDialog_button_dismiss);

		mProgressBar.setVisibility(View.GONE);
		mVgMain.setVisibility(View.VISIBLE);
	}

	/**
	 * The profile is left unchanged here, because success is not called.
	 */
	@Override
	public void showRespondsError(Throwable e) {
		// don't show anything just dismiss
		dismiss();
	}

	@Override
	public void success() {
		setCancelable(true);

		// These flags come from the selector's current picks, not from a saved result, so a close
		// with no changes also writes them back.
		mProfileDetails.setNotifyFb(mPlatformSelector.getNotificationProfile().isFacebook());
		mProfileDetails.setNotifyIg(mPlatformSelector.getNotificationProfile().isInstagram());
		mProfileDetails.setNotifyYt(mPlatformSelector.getNotificationProfile().isYoutube());
		mProfileDetails.setNotifyTw(mPlatformSelector.getNotificationProfile().isTwitter());
		dismiss();
	}

	/**
	 * The layout is inflated with mLlPlatforms1 as parent only to get layout params. The view is
	 * not attached, so a caller would have to add it.
	 */
	private View addMessage(String msg) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		ViewGroup root = mLlPlatforms1;
		View view = inflater.inflate(R.layout.component_error_message, root, false);

		TextView tvMessage = view.findViewById(R.id.tv_message);
		tvMessage.setText(msg);

		return view;
	}

	private boolean nothingChanged() {
		// Example: if all four picks are false, this returns true. Done then calls success, writes
		// four false flags and closes without saving.
		if (mFromFollow) {
			//just check if user choose any platform
			return !(mPlatformSelector.getNotificationProfile().isFacebook() || mPlatformSelector.getNotificationProfile().isInstagram() ||
					mPlatformSelector.getNotificationProfile().isYoutube() || mPlatformSelector.getNotificationProfile().isTwitter());

		} else {
			// This is true only when all four picks equal the stored flags. A single difference
			// sends Done to the presenter.
			return mPlatformSelector.getNotificationProfile().isFacebook() == mProfileDetails.getNotifyFb() &&
					mPlatformSelector.getNotificationProfile().isInstagram() == mProfileDetails.getNotifyIg() &&
					mPlatformSelector.getNotificationProfile().isYoutube() == mProfileDetails.getNotifyYt() &&
					mPlatformSelector.getNotificationProfile().isTwitter() == mProfileDetails.getNotifyTw();
		}
	}
}
