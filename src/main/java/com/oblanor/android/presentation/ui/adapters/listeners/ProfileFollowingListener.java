/*
 * Callback contract for rows of a followed-profiles list. Beyond the base item click, a row
 * reports long presses and unfollow taps with its profile model and view.
 */
package com.oblanor.android.presentation.ui.adapters.listeners;

import android.view.View;

import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;

public interface ProfileFollowingListener extends BaseRecyclerListener<ProfileModel<ProfileDisplay>> {

    void onLongPress(ProfileModel<ProfileDisplay> model, View view);
    void onUnfollowClick(ProfileModel<ProfileDisplay> model, View view);
}
