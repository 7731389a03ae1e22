/*
 * Binds the placeholder's reply indicator and divider by id as plain Views, and nulls them in
 * unbind, which throws if it runs a second time. Both ids must exist in the layout, or
 * construction fails.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class CommentReplyPlaceHolder_ViewBinding implements Unbinder {
  private CommentReplyPlaceHolder target;

  @UiThread
  public CommentReplyPlaceHolder_ViewBinding(CommentReplyPlaceHolder target, View source) {
    this.target = target;

    target.mVReplyIndicator = Utils.findRequiredView(source, R.id.reply_indicator, "field 'mVReplyIndicator'");
    target.mVDivider = Utils.findRequiredView(source, R.id.divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReplyPlaceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVReplyIndicator = null;
    target.mVDivider = null;
  }
}
