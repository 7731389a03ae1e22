/*
 * Binds PostInstagramHolder's image view, like button and open button by id from the row's root
 * view, and clears them in unbind. The lookups fail at construction if any id is absent or has
 * another type. unbind throws when the target has already been cleared.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class PostInstagramHolder_ViewBinding implements Unbinder {
  private PostInstagramHolder target;

  @UiThread
  public PostInstagramHolder_ViewBinding(PostInstagramHolder target, View source) {
    this.target = target;

    target.mIvPostImage = Utils.findRequiredViewAsType(source, R.id.iv_postImage, "field 'mIvPostImage'", ImageView.class);
    target.mBtLike = Utils.findRequiredViewAsType(source, R.id.bt_like, "field 'mBtLike'", Button.class);
    target.mBtOpen = Utils.findRequiredViewAsType(source, R.id.bt_open, "field 'mBtOpen'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostInstagramHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPostImage = null;
    target.mBtLike = null;
    target.mBtOpen = null;
  }
}
