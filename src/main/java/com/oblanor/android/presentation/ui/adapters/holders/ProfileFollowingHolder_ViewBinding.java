/*
 * Looks up the following holder's profile image, name and unfollow button by id and assigns them,
 * then nulls them on unbind. Like PostYouTubeHolder_ViewBinding, it implements Unbinder directly
 * with no parent binding.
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

public class ProfileFollowingHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a repeat call.
   */
  private ProfileFollowingHolder target;

  @UiThread
  public ProfileFollowingHolder_ViewBinding(ProfileFollowingHolder target, View source) {
    this.target = target;

    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.follow_profile, "field 'mProfileImage'", ImageView.class);
    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.follow_name, "field 'mProfileName'", TextView.class);
    // The view must be a FloatingActionButton, since the holder calls show and hide on it; a
    // missing id or another type throws.
    target.mFabUnfollow = Utils.findRequiredViewAsType(source, R.id.bt_unfollow, "field 'mFabUnfollow'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFollowingHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImage = null;
    target.mProfileName = null;
    target.mFabUnfollow = null;
  }
}
