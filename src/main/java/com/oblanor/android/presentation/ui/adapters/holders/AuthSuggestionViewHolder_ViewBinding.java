/*
 * Wires the holder's picture, name and follow-button fields to views found by id in the row, and
 * clears them again in unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails
 * during construction if the id is missing or the view has another type.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.button.MaterialButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthSuggestionViewHolder_ViewBinding implements Unbinder {
  private AuthSuggestionViewHolder target;

  @UiThread
  public AuthSuggestionViewHolder_ViewBinding(AuthSuggestionViewHolder target, View source) {
    this.target = target;

    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.cv_profileImage, "field 'mCircleImageView'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_profileName, "field 'mTvName'", TextView.class);
    target.mBtFollow = Utils.findRequiredViewAsType(source, R.id.bt_follow, "field 'mBtFollow'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthSuggestionViewHolder target = this.target;
    // Only one unbind is allowed per binding. A second call finds target already null and throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind is caught by the check
    // above.
    this.target = null;

    target.mCircleImageView = null;
    target.mTvName = null;
    target.mBtFollow = null;
  }
}
