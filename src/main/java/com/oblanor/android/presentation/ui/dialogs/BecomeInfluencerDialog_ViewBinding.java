/*
 * Looks up the seven views of BecomeInfluencerDialog by id, stores them in its package-visible
 * fields and clears those fields again on unbind. The one-argument constructor searches the
 * dialog's window decor view, so the content view must already be set. Each lookup fails with an
 * exception naming the field if the id is absent or has the wrong type.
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

public class BecomeInfluencerDialog_ViewBinding implements Unbinder {
    private BecomeInfluencerDialog target;

    @UiThread
    public BecomeInfluencerDialog_ViewBinding(BecomeInfluencerDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BecomeInfluencerDialog_ViewBinding(BecomeInfluencerDialog target, View source) {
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
        BecomeInfluencerDialog target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the object single-use; after this, the dialog's view fields
        // are all null and must not be touched.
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
