/*
 * Fills NotificationDialog's eight @BindView fields by looking up each id in a source view, and
 * clears them again on unbind. Each lookup fails with an error naming the field if the id is
 * missing or the view has another type. unbind may run only once; a second call throws because
 * target is already null.
 */
package com.oblanor.android.presentation.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.button.MaterialButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class NotificationDialog_ViewBinding implements Unbinder {
	/**
	 * This is null after unbind, which is how a repeated unbind is detected.
	 */
	private NotificationDialog target;

	@UiThread
	public NotificationDialog_ViewBinding(NotificationDialog target) {
		// The source defaults to the dialog window's decor view, so the content must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NotificationDialog_ViewBinding(NotificationDialog target, View source) {
		this.target = target;

		target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
		target.mVgMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'mVgMain'", ViewGroup.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mTvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profileName, "field 'mTvProfileName'", TextView.class);
		target.mLlPlatforms1 = Utils.findRequiredViewAsType(source, R.id.ll_platforms_1, "field 'mLlPlatforms1'", LinearLayout.class);
		target.mLlPlatforms2 = Utils.findRequiredViewAsType(source, R.id.ll_platforms_2, "field 'mLlPlatforms2'", LinearLayout.class);
		target.mBtPositive = Utils.findRequiredViewAsType(source, R.id.bt_done, "field 'mBtPositive'", MaterialButton.class);
		target.mBtNegative = Utils.findRequiredViewAsType(source, R.id.bt_dismiss, "field 'mBtNegative'", MaterialButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NotificationDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// This is cleared before the fields, so any later unbind call hits the null check and
		// throws.
		this.target = null;

		target.mProgressBar = null;
		target.mVgMain = null;
		target.mTvTitle = null;
		target.mTvProfileName = null;
		target.mLlPlatforms1 = null;
		target.mLlPlatforms2 = null;
		target.mBtPositive = null;
		target.mBtNegative = null;
	}
}
