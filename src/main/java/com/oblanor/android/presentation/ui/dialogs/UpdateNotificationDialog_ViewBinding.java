/*
 * Fills UpdateNotificationDialog's seven @BindView fields from a source view by id, and nulls them
 * on unbind. mTvMessage is not among them, so it stays as onCreate set it. Each lookup fails with
 * a message naming the field when the id is missing or the view has another type, and a second
 * unbind throws.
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

public class UpdateNotificationDialog_ViewBinding implements Unbinder {
	/**
	 * This is null after unbind, and the check in unbind relies on it.
	 */
	private UpdateNotificationDialog target;

	@UiThread
	public UpdateNotificationDialog_ViewBinding(UpdateNotificationDialog target) {
		// The source defaults to the dialog's decor view, so setContentView must already have run.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UpdateNotificationDialog_ViewBinding(UpdateNotificationDialog target, View source) {
		this.target = target;

		target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
		target.mVgMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'mVgMain'", ViewGroup.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mTvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profileName, "field 'mTvProfileName'", TextView.class);
		target.mLlPlatforms = Utils.findRequiredViewAsType(source, R.id.ll_platforms, "field 'mLlPlatforms'", LinearLayout.class);
		target.mBtPositive = Utils.findRequiredViewAsType(source, R.id.bt_done, "field 'mBtPositive'", MaterialButton.class);
		target.mBtNegative = Utils.findRequiredViewAsType(source, R.id.bt_dismiss, "field 'mBtNegative'", MaterialButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UpdateNotificationDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// This is cleared before the fields, so any repeated unbind call throws at the null check.
		this.target = null;

		target.mProgressBar = null;
		target.mVgMain = null;
		target.mTvTitle = null;
		target.mTvProfileName = null;
		target.mLlPlatforms = null;
		target.mBtPositive = null;
		target.mBtNegative = null;
	}
}
