/*
 * Connects each ProfileHolder view field to its view in the item layout by id, and later releases
 * those references. The constructor looks up all nine views and assigns them directly to the
 * holder's package-visible fields. unbind clears them and may run only once.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileHolder_ViewBinding implements Unbinder {
  private ProfileHolder target;

  @UiThread
  public ProfileHolder_ViewBinding(ProfileHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.mCivProfileImage = Utils.findRequiredViewAsType(source, R.id.civ_profileImage, "field 'mCivProfileImage'", CircleImageView.class);
    target.mTvFb = Utils.findRequiredViewAsType(source, R.id.tv_fb, "field 'mTvFb'", TextView.class);
    target.mTvIg = Utils.findRequiredViewAsType(source, R.id.tv_ig, "field 'mTvIg'", TextView.class);
    target.mTvYt = Utils.findRequiredViewAsType(source, R.id.tv_yt, "field 'mTvYt'", TextView.class);
    target.mTvTw = Utils.findRequiredViewAsType(source, R.id.tv_tw, "field 'mTvTw'", TextView.class);
    target.mBtFollow = Utils.findRequiredViewAsType(source, R.id.bt_follow, "field 'mBtFollow'", Button.class);
    target.mTvBio = Utils.findRequiredViewAsType(source, R.id.tv_bio, "field 'mTvBio'", TextView.class);
    target.mBtPatreon = Utils.findRequiredViewAsType(source, R.id.bt_patreon, "field 'mBtPatreon'", Button.class);
    target.mBtStore = Utils.findRequiredViewAsType(source, R.id.bt_shop, "field 'mBtStore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views.
    target.mCivProfileImage = null;
    target.mTvFb = null;
    target.mTvIg = null;
    target.mTvYt = null;
    target.mTvTw = null;
    target.mBtFollow = null;
    target.mTvBio = null;
    target.mBtPatreon = null;
    target.mBtStore = null;
  }
}
