/*
 * Binds FullScreenVideoActivity's player view and fullscreen button to its fields, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. unbind clears
 * the target first, so a second call throws IllegalStateException.
 */
package com.oblanor.android.presentation.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.oblanor.android.R;

public class FullScreenVideoActivity_ViewBinding implements Unbinder {
    private FullScreenVideoActivity target;

    @UiThread
    public FullScreenVideoActivity_ViewBinding(FullScreenVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FullScreenVideoActivity_ViewBinding(FullScreenVideoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted field name is used in that error message.
        target.mFullScreen = Utils.findRequiredViewAsType(source, R.id.exo_fullscreen, "field 'mFullScreen'", ImageView.class);
        target.mExoPlayerView = Utils.findRequiredViewAsType(source, R.id.pv_videoPlayer, "field 'mExoPlayerView'", PlayerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FullScreenVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFullScreen = null;
        target.mExoPlayerView = null;
    }
}
