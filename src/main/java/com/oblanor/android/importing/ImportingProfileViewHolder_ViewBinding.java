/*
 * Connects ImportingProfileViewHolder's picture, name and follow button fields to the row views
 * cv_profileImage, tv_profileName and bt_follow. Each view is type-checked as CircleImageView,
 * TextView or MaterialButton. unbind nulls the three fields and the stored holder. A view that is
 * missing or has the wrong type fails at construction, with the quoted field name in the message.
 */
package com.oblanor.android.importing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.button.MaterialButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImportingProfileViewHolder_ViewBinding implements Unbinder {
    private ImportingProfileViewHolder target;

    @UiThread
    public ImportingProfileViewHolder_ViewBinding(ImportingProfileViewHolder target, View source) {
        this.target = target;

        target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.cv_profileImage, "field 'mCircleImageView'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_profileName, "field 'mTvName'", TextView.class);
        target.mBtFollow = Utils.findRequiredViewAsType(source, R.id.bt_follow, "field 'mBtFollow'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportingProfileViewHolder target = this.target;
        // The first unbind clears target, so any further call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCircleImageView = null;
        target.mTvName = null;
        target.mBtFollow = null;
    }
}
