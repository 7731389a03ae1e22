/*
 * Fills the four TextView fields of a FilterView from a source view, and unbind nulls them again.
 */
package com.oblanor.android.presentation.ui.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class FilterView_ViewBinding implements Unbinder {
    private FilterView target;

    @UiThread
    public FilterView_ViewBinding(FilterView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or is not a TextView; the quoted field
        // name is used in that error message.
        target.mTvFilterFb = Utils.findRequiredViewAsType(source, R.id.tv_filter_fb, "field 'mTvFilterFb'", TextView.class);
        target.mTvFilterIg = Utils.findRequiredViewAsType(source, R.id.tv_filter_ig, "field 'mTvFilterIg'", TextView.class);
        target.mTvFilterYt = Utils.findRequiredViewAsType(source, R.id.tv_filter_yt, "field 'mTvFilterYt'", TextView.class);
        target.mTvFilterTw = Utils.findRequiredViewAsType(source, R.id.tv_filter_tw, "field 'mTvFilterTw'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterView target = this.target;
        // Unbinding works once only: target is cleared, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFilterFb = null;
        target.mTvFilterIg = null;
        target.mTvFilterYt = null;
        target.mTvFilterTw = null;
    }
}
