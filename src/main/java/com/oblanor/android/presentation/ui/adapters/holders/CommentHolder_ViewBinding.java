/*
 * Binds the comment row's eight view fields by id. Six are typed as CircleImageView or TextView,
 * and the divider and reply indicator are plain Views. Each lookup goes through Utils and fails at
 * once if the layout lacks the id or holds another type, so a layout mismatch shows up when the
 * holder is created rather than when it is bound. unbind nulls all eight fields and may run only
 * once.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentHolder_ViewBinding implements Unbinder {
  private CommentHolder target;

  @UiThread
  public CommentHolder_ViewBinding(CommentHolder target, View source) {
    this.target = target;

    target.mCivProfileImage = Utils.findRequiredViewAsType(source, R.id.cv_profileImage, "field 'mCivProfileImage'", CircleImageView.class);
    target.mTvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profileName, "field 'mTvProfileName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvPostText = Utils.findRequiredViewAsType(source, R.id.tv_postText, "field 'mTvPostText'", TextView.class);
    target.mTvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_showMore, "field 'mTvShowMore'", TextView.class);
    target.mTvReplies = Utils.findRequiredViewAsType(source, R.id.tv_replies, "field 'mTvReplies'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.divider, "field 'mVDivider'");
    target.mVReplyIndicator = Utils.findRequiredView(source, R.id.reply_indicator, "field 'mVReplyIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentHolder target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call reaches the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.mCivProfileImage = null;
    target.mTvProfileName = null;
    target.mTvDate = null;
    target.mTvPostText = null;
    target.mTvShowMore = null;
    target.mTvReplies = null;
    target.mVDivider = null;
    target.mVReplyIndicator = null;
  }
}
