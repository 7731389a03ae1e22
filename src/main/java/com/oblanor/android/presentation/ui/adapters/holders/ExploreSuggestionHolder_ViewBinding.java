/*
 * Binds the nested list view by id as a RecyclerView and nulls it in unbind. A missing or
 * differently typed view fails during construction, and a second unbind throws.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class ExploreSuggestionHolder_ViewBinding implements Unbinder {
  private ExploreSuggestionHolder target;

  @UiThread
  public ExploreSuggestionHolder_ViewBinding(ExploreSuggestionHolder target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreSuggestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
