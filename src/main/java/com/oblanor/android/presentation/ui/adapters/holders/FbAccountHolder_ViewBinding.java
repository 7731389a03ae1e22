/*
 * Binds FbAccountHolder's round profile image and its name text view by id from the row's root
 * view, and clears both in unbind. A missing view, or one of another type, makes the lookup fail
 * while the holder is being built. A second unbind throws because the stored target is already
 * null.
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

public class FbAccountHolder_ViewBinding implements Unbinder {
  private FbAccountHolder target;

  @UiThread
  public FbAccountHolder_ViewBinding(FbAccountHolder target, View source) {
    this.target = target;

    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.civ_profileImage, "field 'mCircleImageView'", CircleImageView.class);
    target.mTvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profileName, "field 'mTvProfileName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbAccountHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleImageView = null;
    target.mTvProfileName = null;
  }
}
