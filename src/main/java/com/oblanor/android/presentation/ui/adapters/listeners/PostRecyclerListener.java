/*
 * Callback contract for post list rows. Item, profile, like, comment, share and follow taps arrive
 * with the row's model and the tapped view, a reply expansion also carries a nesting depth, and a
 * host hook fills a row's frame with a video player.
 */
package com.oblanor.android.presentation.ui.adapters.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;

public interface PostRecyclerListener extends BaseRecyclerListener<PostModel<Post>> {

    void onProfileClick(PostModel<Post> postModel, View view);

    void onLikeClick(PostModel<Post> model, View view);

    void onCommentClick(PostModel<Post> model, View view);

    void onShareClick(PostModel<Post> model, View view);

    void onFollowClick(PostModel model, View view);

    void onShowReplies(PostModel model, View view, int depth);

    void setUpYoutubePlayer(FrameLayout frameLayout);
}
