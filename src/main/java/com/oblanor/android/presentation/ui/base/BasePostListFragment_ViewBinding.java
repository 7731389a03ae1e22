/*
 * Binds and unbinds the three views BasePostListFragment uses. The constructor looks up each view
 * by id in the source view, requiring that it exists and has the stated type, and assigns it to
 * the fragment's field.
 */
package com.oblanor.android.presentation.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.custom.PlaceHolderRecyclerView;

public class BasePostListFragment_ViewBinding implements Unbinder {
  private BasePostListFragment target;

  @UiThread
  public BasePostListFragment_ViewBinding(BasePostListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", PlaceHolderRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePostListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mFlContainer = null;
  }
}
