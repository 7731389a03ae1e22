/*
 * Binds the avatar, name and date views of a PostListHolder to its fields when the row is built,
 * and clears them again on unbind. unbind may run only once per binding.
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

/**
 * Binds the header views shared by every post row (avatar, name, date). The row bindings extend it
 * and call super first.
 */
public class PostListHolder_ViewBinding implements Unbinder {
  private PostListHolder target;

  @UiThread
  public PostListHolder_ViewBinding(PostListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the row layout lacks the id or the view has another
    // class, and the quoted field name appears in that error.
    target.mCIVProfileImage = Utils.findRequiredViewAsType(source, R.id.cv_profileImage, "field 'mCIVProfileImage'", CircleImageView.class);
    target.mTvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profileName, "field 'mTvProfileName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostListHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views after unbinding.
    target.mCIVProfileImage = null;
    target.mTvProfileName = null;
    target.mTvDate = null;
  }
}
