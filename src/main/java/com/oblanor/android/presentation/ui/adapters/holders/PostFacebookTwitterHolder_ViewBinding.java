/*
 * Binds the seven view fields of PostFacebookTwitterHolder from the row's root view when the
 * binding is built, and sets them all to null in unbind. Each lookup goes through
 * findRequiredViewAsType, so the row layout must hold every id with a matching type, including the
 * exo_fullscreen image view. Building the binding fails at the first view that is missing or has
 * the wrong type.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.oblanor.android.R;

public class PostFacebookTwitterHolder_ViewBinding implements Unbinder {
  private PostFacebookTwitterHolder target;

  @UiThread
  public PostFacebookTwitterHolder_ViewBinding(PostFacebookTwitterHolder target, View source) {
    this.target = target;

    target.mTvPostText = Utils.findRequiredViewAsType(source, R.id.tv_postText, "field 'mTvPostText'", TextView.class);
    target.mTvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_showMore, "field 'mTvShowMore'", TextView.class);
    target.mIvPostImage = Utils.findRequiredViewAsType(source, R.id.iv_postImage, "field 'mIvPostImage'", ImageView.class);
    target.mPvVideoPlayer = Utils.findRequiredViewAsType(source, R.id.pv_videoPlayer, "field 'mPvVideoPlayer'", PlayerView.class);
    target.mBtLike = Utils.findRequiredViewAsType(source, R.id.bt_like, "field 'mBtLike'", Button.class);
    // The full-screen icon is searched from the same root view as the other fields, so it must be
    // part of the row's view tree.
    target.mIvFullScreen = Utils.findRequiredViewAsType(source, R.id.exo_fullscreen, "field 'mIvFullScreen'", ImageView.class);
    target.mBtOpen = Utils.findRequiredViewAsType(source, R.id.bt_open, "field 'mBtOpen'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostFacebookTwitterHolder target = this.target;
    // A second unbind throws. The target reference is cleared before the fields, so the binding no
    // longer refers to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPostText = null;
    target.mTvShowMore = null;
    target.mIvPostImage = null;
    target.mPvVideoPlayer = null;
    target.mBtLike = null;
    target.mIvFullScreen = null;
    target.mBtOpen = null;
  }
}
