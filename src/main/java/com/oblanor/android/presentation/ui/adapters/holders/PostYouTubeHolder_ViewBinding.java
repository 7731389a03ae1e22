/*
 * Binds PostYouTubeHolder's player container, title, view count and two buttons by id, and clears
 * them on unbind. It has no parent binding, so it implements Unbinder directly and handles all of
 * the holder's bound fields itself.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class PostYouTubeHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private PostYouTubeHolder target;

  @UiThread
  public PostYouTubeHolder_ViewBinding(PostYouTubeHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view is not of the
    // given class.
    target.mFlYTPlayer = Utils.findRequiredViewAsType(source, R.id.fl_ytPlayer, "field 'mFlYTPlayer'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'mTvViews'", TextView.class);
    target.mBtLike = Utils.findRequiredViewAsType(source, R.id.bt_like, "field 'mBtLike'", Button.class);
    target.mBtOpen = Utils.findRequiredViewAsType(source, R.id.bt_open, "field 'mBtOpen'", Button.class);
  }

  /**
   * CallSuper requires any overriding unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    PostYouTubeHolder target = this.target;
    // A repeat unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlYTPlayer = null;
    target.mTvTitle = null;
    target.mTvViews = null;
    target.mBtLike = null;
    target.mBtOpen = null;
  }
}
