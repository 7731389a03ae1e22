/*
 * Binds the seven view fields of a PostListAdAppInstallHolder to views looked up by id in a given
 * root view, and clears them again on unbind. The constructor does every lookup at once, so the
 * holder's fields are filled as soon as it returns, and unbind may be called only once.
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

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.oblanor.android.R;

public class PostListAdAppInstallHolder_ViewBinding implements Unbinder {
  private PostListAdAppInstallHolder target;

  @UiThread
  public PostListAdAppInstallHolder_ViewBinding(PostListAdAppInstallHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view is not of the given class. Here the media slot is a MediaView bound to the same id that
    // the content-ad holder reads as an ImageView.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.nativeAdView, "field 'mAdView'", NativeAppInstallAdView.class);
    target.mTvAdvertiserName = Utils.findRequiredViewAsType(source, R.id.tv_profileName, "field 'mTvAdvertiserName'", TextView.class);
    target.mIvAdvertiserLogo = Utils.findRequiredViewAsType(source, R.id.cv_profileImage, "field 'mIvAdvertiserLogo'", ImageView.class);
    target.mTvSponsored = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvSponsored'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_postText, "field 'mTvDescription'", TextView.class);
    target.mMvAd = Utils.findRequiredViewAsType(source, R.id.iv_postImage, "field 'mMvAd'", MediaView.class);
    target.mBtAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mBtAction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostListAdAppInstallHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdView = null;
    target.mTvAdvertiserName = null;
    target.mIvAdvertiserLogo = null;
    target.mTvSponsored = null;
    target.mTvDescription = null;
    target.mMvAd = null;
    target.mBtAction = null;
  }
}
