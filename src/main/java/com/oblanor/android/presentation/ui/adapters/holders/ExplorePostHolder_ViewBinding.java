/*
 * Finds the tile's post image and type icon by id as ImageViews and stores them in the holder.
 * unbind nulls both fields and throws if called again. Either lookup fails during construction if
 * the layout lacks its id.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class ExplorePostHolder_ViewBinding implements Unbinder {
  private ExplorePostHolder target;

  @UiThread
  public ExplorePostHolder_ViewBinding(ExplorePostHolder target, View source) {
    this.target = target;

    target.mIvPostImage = Utils.findRequiredViewAsType(source, R.id.iv_postImage, "field 'mIvPostImage'", ImageView.class);
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplorePostHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPostImage = null;
    target.mIvType = null;
  }
}
