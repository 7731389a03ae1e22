/*
 * Wires the Instagram list holder's views to its fields by looking each one up by id in the item
 * view, and clears them again on unbind. The parent binding handles the fields shared by the post
 * list holders. Its constructor runs first and its unbind runs last, so the base fields are bound
 * before the ones here and released after them.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.custom.LinkTextView;

public class PostListInstagramListHolder_ViewBinding extends PostListHolder_ViewBinding {
  /**
   * Kept so unbind can reach the holder; unbind sets it to null, which makes a second unbind call
   * throw.
   */
  private PostListInstagramListHolder target;

  @UiThread
  public PostListInstagramListHolder_ViewBinding(PostListInstagramListHolder target,
      View source) {
    super(target, source);
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws, naming the field in its message, if
    // the id is missing from the layout or the view is of another type.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.g_content, "field 'mGroup'", Group.class);
    target.mTvPostText = Utils.findRequiredViewAsType(source, R.id.tv_postText, "field 'mTvPostText'", LinkTextView.class);
    target.mTvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_showMore, "field 'mTvShowMore'", TextView.class);
    target.mIvPostImage = Utils.findRequiredViewAsType(source, R.id.iv_postImage, "field 'mIvPostImage'", ImageView.class);
    target.mGrPostVideo = Utils.findRequiredViewAsType(source, R.id.gr_postVideo, "field 'mGrPostVideo'", Group.class);
    target.mBtLike = Utils.findRequiredViewAsType(source, R.id.bt_like, "field 'mBtLike'", TextView.class);
    target.mBtComment = Utils.findRequiredViewAsType(source, R.id.bt_comment, "field 'mBtComment'", ImageButton.class);
    target.mIvSocialPlatform = Utils.findRequiredViewAsType(source, R.id.iv_socialPlatform, "field 'mIvSocialPlatform'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostListInstagramListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat call stops at the check above
    // instead of clearing twice.
    this.target = null;

    target.mGroup = null;
    target.mTvPostText = null;
    target.mTvShowMore = null;
    target.mIvPostImage = null;
    target.mGrPostVideo = null;
    target.mBtLike = null;
    target.mBtComment = null;
    target.mIvSocialPlatform = null;

    // This class's fields are released first, then the parent's.
    super.unbind();
  }
}
