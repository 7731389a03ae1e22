/*
 * Binds LikedFragment's recycler view, swipe layout and container fields to views found under the
 * given root, and clears them on unbind.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.custom.PlaceHolderRecyclerView;

public class LikedFragment_ViewBinding implements Unbinder {
  private LikedFragment target;

  @UiThread
  public LikedFragment_ViewBinding(LikedFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted field name labels the error
    // raised when the view is missing or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", PlaceHolderRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikedFragment target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mFlContainer = null;
  }
}
