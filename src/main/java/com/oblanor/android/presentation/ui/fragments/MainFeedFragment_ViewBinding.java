/*
 * Butter Knife binding for MainFeedFragment. After the base-class bindings, it looks up the
 * bt_newContent Button in the source view and assigns it to the fragment. unbind nulls its own
 * target first and then clears the button before the base bindings. A second unbind therefore
 * throws IllegalStateException.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.base.BasePostListFragment_ViewBinding;

public class MainFeedFragment_ViewBinding extends BasePostListFragment_ViewBinding {
  private MainFeedFragment target;

  @UiThread
  public MainFeedFragment_ViewBinding(MainFeedFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mBtNewContent = Utils.findRequiredViewAsType(source, R.id.bt_newContent, "field 'mBtNewContent'", Button.class);
  }

  @Override
  public void unbind() {
    MainFeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtNewContent = null;

    super.unbind();
  }
}
