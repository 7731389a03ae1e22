/*
 * Callback contract for explore list rows. Besides the base item click on a post, a row can ask to
 * open or follow a shown profile.
 */
package com.oblanor.android.presentation.ui.adapters.listeners;

import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;

public interface ExploreRecyclerListener extends BaseRecyclerListener<PostModel<Post>> {

    void openProfile(ProfileDisplay profile);
    void followProfile(ProfileDisplay profile);
}
