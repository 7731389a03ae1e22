/*
 * Binds the four SearchHolder view fields by id from the row layout and sets them back to null in
 * unbind. unbind may run only once.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchHolder_ViewBinding implements Unbinder {
  private SearchHolder target;

  @UiThread
  public SearchHolder_ViewBinding(SearchHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view is not of the requested class, naming
    // the field in the message.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.cv_profileImage, "field 'mCircleImageView'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_profileName, "field 'mTvName'", TextView.class);
    target.mTvFollowers = Utils.findRequiredViewAsType(source, R.id.tv_followers, "field 'mTvFollowers'", TextView.class);
    target.mIvFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws at the check above.
    this.target = null;

    target.mCircleImageView = null;
    target.mTvName = null;
    target.mTvFollowers = null;
    target.mIvFollow = null;
  }
}
