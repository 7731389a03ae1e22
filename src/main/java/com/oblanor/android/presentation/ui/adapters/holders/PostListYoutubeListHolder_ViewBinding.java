/*
 * Looks up the YouTube list holder's content group, image, title, view count, platform icon and
 * like button by id and assigns them to its fields, then nulls them on unbind. The parent binding
 * runs first in the constructor and last in unbind.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.oblanor.android.R;

public class PostListYoutubeListHolder_ViewBinding extends PostListHolder_ViewBinding {
  private PostListYoutubeListHolder target;

  @UiThread
  public PostListYoutubeListHolder_ViewBinding(PostListYoutubeListHolder target, View source) {
    super(target, source);
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw, naming the
    // field.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.g_content, "field 'mGroup'", Group.class);
    target.mIvPostImage = Utils.findRequiredViewAsType(source, R.id.iv_postImage, "field 'mIvPostImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'mTvViews'", TextView.class);
    target.mIvSocialPlatform = Utils.findRequiredViewAsType(source, R.id.iv_socialPlatform, "field 'mIvSocialPlatform'", ImageView.class);
    target.mBtLike = Utils.findRequiredViewAsType(source, R.id.bt_like, "field 'mBtLike'", TextView.class);
  }

  @Override
  public void unbind() {
    PostListYoutubeListHolder target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroup = null;
    target.mIvPostImage = null;
    target.mTvTitle = null;
    target.mTvViews = null;
    target.mIvSocialPlatform = null;
    target.mBtLike = null;

    super.unbind();
  }
}
