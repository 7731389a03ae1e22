/*
 * Binds LikedActivity's toolbar and filter group to its fields, and clears them on unbind. The
 * single-argument constructor looks the views up from the window's decor view. Binding must happen
 * after the content view is set, since both views are required.
 */
package com.oblanor.android.presentation.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class LikedActivity_ViewBinding implements Unbinder {
    private LikedActivity target;

    @UiThread
    public LikedActivity_ViewBinding(LikedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LikedActivity_ViewBinding(LikedActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mFilter = Utils.findRequiredViewAsType(source, R.id.cl_filter, "field 'mFilter'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the fields makes a second unbind throw IllegalStateException
        // instead of running again.
        LikedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mFilter = null;
    }
}
