/*
 * Shows a YouTube post as one row of the post list and handles its like button. onBind fills the
 * shared header through the parent's setupPost, then sets the title, view count, platform icon and
 * like state. setupListener adds the like click on top of the parent's listeners. The like click
 * reads the post from the adapter at the holder's current position, so the row that is clicked,
 * not the one last bound, decides which post is liked.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.api.social.YoutubeHelper;
import com.oblanor.android.presentation.ui.adapters.PostListAdapter;
import com.oblanor.android.presentation.ui.adapters.listeners.PostRecyclerListener;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;

public class PostListYoutubeListHolder extends PostListHolder {

    @BindView(R.id.g_content)
    Group mGroup;

    @BindView(R.id.iv_postImage)
    ImageView mIvPostImage;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_views)
    TextView mTvViews;

    @BindView(R.id.iv_socialPlatform)
    ImageView mIvSocialPlatform;

    @BindView(R.id.bt_like)
    TextView mBtLike;

    /**
     * Obtained once per holder in the constructor from the adapter's activity; used to send the
     * like request.
     */
    private YoutubeHelper mYoutubeHelper;

    public PostListYoutubeListHolder(PostListAdapter adapter, View itemView, @Nullable PostRecyclerListener listener) {
        super(adapter, itemView, listener);
        mYoutubeHelper = YoutubeHelper.getInstance(adapter.getActivity());
    }

    @Override
    public void onBind(PostModel<Post> object, Context context) {
        setupPost(object.object.getProfileImage(), object.object.getProfileName(), object.object.getDate());
        // The post image loads through GlideInit with the context passed to onBind.
        GlideInit.loadGlide(mIvPostImage, object.object.getPostImage(), context);

        mTvTitle.setText(object.object.getPostYTTitle());
        mTvViews.setText(object.object.getPostYTViews());
        mIvSocialPlatform.setImageResource(R.drawable.ic_youtube);
        // The platform icon is tinted with the youtube colour resource.
        mIvSocialPlatform.setImageTintList(context.getResources().getColorStateList(R.color.youtube));
        mBtLike.setText(object.object.getPostLikes());
        // Uses the parent's static liked helper to style the button from the post's liked flag;
        // PostYouTubeHolder uses the same helper.
        liked(mBtLike, object.object.isLiked());
    }

    @Override
    public void setupListener(PostListAdapter adapter, @Nullable PostRecyclerListener listener) {
        // The parent's listeners stay in place; this only adds the like handler.
        super.setupListener(adapter, listener);
        mBtLike.setOnClickListener(v -> {
            // NO_POSITION means the holder currently has no adapter item, so the click is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The like request is sent only when the item at this position has the YOUTUBE view
            // type and the user is logged in to YouTube. It asks for the opposite of the current
            // flag, so a post with isLiked false asks for a like; the third argument is false.
            if (adapter.getItems().get(getAdapterPosition()).viewType == PostModel.YOUTUBE &&
                    YoutubeHelper.isLoggedIn(itemView.getContext())) {
                mYoutubeHelper.like(((Post) adapter.getItems().get(getAdapterPosition()).object).getPostId(),
                        !((Post) adapter.getItems().get(getAdapterPosition()).object).isLiked(), false);
            }
            // Reached whether or not a request was sent, as long as the position is valid.
            listener.onLikeClick(adapter.getItem(getAdapterPosition()), v);
        });
    }
}
