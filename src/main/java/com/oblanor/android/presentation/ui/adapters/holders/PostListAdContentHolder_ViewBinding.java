/*
 * Binds the seven view fields of a PostListAdContentHolder by id within a given root view and
 * clears them on unbind. It uses the same layout ids as the app-install binding, but the image
 * slot is a plain ImageView.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.oblanor.android.R;

public class PostListAdContentHolder_ViewBinding implements Unbinder {
  private PostListAdContentHolder target;

  @UiThread
  public PostListAdContentHolder_ViewBinding(PostListAdContentHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field's name when the id is missing or the view has another
    // type, so a layout without one of these ids fails at construction.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.nativeAdView, "field 'mAdView'", NativeContentAdView.class);
    target.mTvAdvertiserName = Utils.findRequiredViewAsType(source, R.id.tv_profileName, "field 'mTvAdvertiserName'", TextView.class);
    target.mIvAdvertiserLogo = Utils.findRequiredViewAsType(source, R.id.cv_profileImage, "field 'mIvAdvertiserLogo'", ImageView.class);
    target.mTvSponsored = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvSponsored'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_postText, "field 'mTvDescription'", TextView.class);
    target.mIvAdImage = Utils.findRequiredViewAsType(source, R.id.iv_postImage, "field 'mIvAdImage'", ImageView.class);
    target.mBtAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mBtAction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostListAdContentHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdView = null;
    target.mTvAdvertiserName = null;
    target.mIvAdvertiserLogo = null;
    target.mTvSponsored = null;
    target.mTvDescription = null;
    target.mIvAdImage = null;
    target.mBtAction = null;
  }
}
