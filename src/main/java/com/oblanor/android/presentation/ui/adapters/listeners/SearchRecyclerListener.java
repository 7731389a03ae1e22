/*
 * Callback contract for profile search results, adding a follow tap, with the row's profile model
 * and view, to the base item click.
 */
package com.oblanor.android.presentation.ui.adapters.listeners;

import android.view.View;

import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;

public interface SearchRecyclerListener extends BaseRecyclerListener<ProfileModel<ProfileDisplay>> {

    void onFollowClick(ProfileModel<ProfileDisplay> model, View view);
}
