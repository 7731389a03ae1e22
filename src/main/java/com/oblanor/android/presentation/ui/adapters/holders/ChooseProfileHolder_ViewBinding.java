/*
 * Looks up the holder's picture, name and follow views by id, stores them in its fields, and nulls
 * them in unbind. The follow view is fetched as a plain View, so any widget may carry that id. The
 * other two must be an ImageView and a TextView.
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

public class ChooseProfileHolder_ViewBinding implements Unbinder {
  private ChooseProfileHolder target;

  @UiThread
  public ChooseProfileHolder_ViewBinding(ChooseProfileHolder target, View source) {
    this.target = target;

    target.mIvProfile = Utils.findRequiredViewAsType(source, R.id.cv_profileImage, "field 'mIvProfile'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_profileName, "field 'mTvName'", TextView.class);
    target.mVFollow = Utils.findRequiredView(source, R.id.iv_follow, "field 'mVFollow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseProfileHolder target = this.target;
    // The first unbind clears target, so a second call throws here rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProfile = null;
    target.mTvName = null;
    target.mVFollow = null;
  }
}
