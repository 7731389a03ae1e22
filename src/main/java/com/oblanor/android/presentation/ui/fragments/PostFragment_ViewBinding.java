/*
 * Binds PostFragment's recycler list by id rv_list when created and nulls it on unbind. The lookup
 * throws if the view is missing or is not a PlaceHolderRecyclerView, and a second unbind throws
 * IllegalStateException because target is cleared first.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.custom.PlaceHolderRecyclerView;

public class PostFragment_ViewBinding implements Unbinder {
  private PostFragment target;

  @UiThread
  public PostFragment_ViewBinding(PostFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", PlaceHolderRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
