/*
 * Binds the Facebook/Twitter row's own nine view fields by id on top of the superclass binding. On
 * unbind it clears them and then hands over to the superclass. It keeps its own reference to the
 * target, separate from the one the superclass holds.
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

public class PostListFacebookTwitterListHolder_ViewBinding extends PostListHolder_ViewBinding {
  private PostListFacebookTwitterListHolder target;

  @UiThread
  public PostListFacebookTwitterListHolder_ViewBinding(PostListFacebookTwitterListHolder target,
      View source) {
    // The superclass constructor runs first with the same target and source, before this class's
    // own lookups.
    super(target, source);

    this.target = target;

    // Any missing id or wrong view type makes the lookup throw with the field's name, so binding
    // stops there.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.g_content, "field 'mGroup'", Group.class);
    target.mTvPostText = Utils.findRequiredViewAsType(source, R.id.tv_postText, "field 'mTvPostText'", LinkTextView.class);
    target.mIvPostImage = Utils.findRequiredViewAsType(source, R.id.iv_postImage, "field 'mIvPostImage'", ImageView.class);
    target.mGrPostVideo = Utils.findRequiredViewAsType(source, R.id.gr_postVideo, "field 'mGrPostVideo'", Group.class);
    target.mTvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_showMore, "field 'mTvShowMore'", TextView.class);
    target.mBtLike = Utils.findRequiredViewAsType(source, R.id.bt_like, "field 'mBtLike'", TextView.class);
    target.mBtShare = Utils.findRequiredViewAsType(source, R.id.bt_share, "field 'mBtShare'", TextView.class);
    target.mBtComment = Utils.findRequiredViewAsType(source, R.id.bt_comment, "field 'mBtComment'", ImageButton.class);
    target.mIvSocialPlatform = Utils.findRequiredViewAsType(source, R.id.iv_socialPlatform, "field 'mIvSocialPlatform'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostListFacebookTwitterListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroup = null;
    target.mTvPostText = null;
    target.mIvPostImage = null;
    target.mGrPostVideo = null;
    target.mTvShowMore = null;
    target.mBtLike = null;
    target.mBtShare = null;
    target.mBtComment = null;
    target.mIvSocialPlatform = null;

    // Runs only after this class has cleared its fields and its target. Calling unbind again
    // throws above, before the superclass is reached.
    super.unbind();
  }
}
