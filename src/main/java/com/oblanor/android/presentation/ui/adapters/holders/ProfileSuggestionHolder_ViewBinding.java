/*
 * Assigns the suggestion holder's image and name fields from the item layout and clears them in
 * unbind. A second call to unbind throws.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class ProfileSuggestionHolder_ViewBinding implements Unbinder {
  private ProfileSuggestionHolder target;

  @UiThread
  public ProfileSuggestionHolder_ViewBinding(ProfileSuggestionHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or belongs to a view of another
    // type.
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.follow_profile, "field 'mProfileImage'", ImageView.class);
    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.follow_name, "field 'mProfileName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileSuggestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind fail at the check above.
    this.target = null;

    target.mProfileImage = null;
    target.mProfileName = null;
  }
}
