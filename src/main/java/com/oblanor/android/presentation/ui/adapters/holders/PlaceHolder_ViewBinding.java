/*
 * Looks up the ShimmerLayout of a PlaceHolder row by id when the binding is built, and clears it
 * in unbind. The lookup fails if the layout has no ShimmerLayout with that id, and unbinding twice
 * throws.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class PlaceHolder_ViewBinding implements Unbinder {
  private PlaceHolder target;

  @UiThread
  public PlaceHolder_ViewBinding(PlaceHolder target, View source) {
    this.target = target;

    target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.sl_shimmer, "field 'mShimmerLayout'", ShimmerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShimmerLayout = null;
  }
}
