/*
 * Connects ImportingHeaderViewHolder's three view fields to the row views with ids iv_icon,
 * tv_type and tv_text, and clears them again in unbind. findRequiredViewAsType looks up each id in
 * source and checks the view's class. The quoted field name labels the error raised when a view is
 * missing or has the wrong type.
 */
package com.oblanor.android.importing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class ImportingHeaderViewHolder_ViewBinding implements Unbinder {
    private ImportingHeaderViewHolder target;

    @UiThread
    public ImportingHeaderViewHolder_ViewBinding(ImportingHeaderViewHolder target, View source) {
        this.target = target;

        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportingHeaderViewHolder target = this.target;
        // Unbinding works only once: the first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIcon = null;
        target.mTvType = null;
        target.mTvText = null;
    }
}
