/*
 * Fills and releases the three view fields of ExploreSuggestionItemHolder. The constructor finds
 * each view by id in the row's root view and casts it, and unbind clears them.
 * findRequiredViewAsType fails when a view is missing or has another type, so the layout must hold
 * name, fab and image views of these types.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class ExploreSuggestionItemHolder_ViewBinding implements Unbinder {
  private ExploreSuggestionItemHolder target;

  @UiThread
  public ExploreSuggestionItemHolder_ViewBinding(ExploreSuggestionItemHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreSuggestionItemHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mFab = null;
    target.mImageView = null;
  }
}
