/*
 * Shows a single YouTube post with its player, title, view count and like and open buttons, in an
 * adapter where this post is item 0. onBind hands the player container to the listener, then fills
 * the text and like state. setupListener sends item and open clicks to onItemClick, and sends the
 * like button to a YouTube like request followed by onLikeClick.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.api.social.YoutubeHelper;
import com.oblanor.android.presentation.ui.adapters.PostAdapter;
import com.oblanor.android.presentation.ui.adapters.listeners.PostRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;

public class PostYouTubeHolder extends BaseViewHolder<PostModel<Post>, PostAdapter, PostRecyclerListener> {

    /**
     * Kept from the constructor so onBind can ask it to set up the player.
     */
    private @Nullable
    PostRecyclerListener mListener;

    private YoutubeHelper mYoutubeHelper;

    @BindView(R.id.fl_ytPlayer)
    FrameLayout mFlYTPlayer;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_views)
    TextView mTvViews;

    @BindView(R.id.bt_like)
    Button mBtLike;

    @BindView(R.id.bt_open)
    Button mBtOpen;

    public PostYouTubeHolder(PostAdapter adapter, View itemView, @Nullable PostRecyclerListener listener) {
        super(adapter, itemView, listener);

        mListener = listener;
        mYoutubeHelper = YoutubeHelper.getInstance(adapter.getActivity());
    }

    @Override
    public void onBind(PostModel<Post> object, Context context) {
        // The player is set up in the FrameLayout again on every bind.
        mListener.setUpYoutubePlayer(mFlYTPlayer);
        mTvTitle.setText(object.object.getPostYTTitle());
        // The view count is placed into the post_views format string from resources.
        mTvViews.setText(String.format(context.getString(R.string.post_views), object.object.getPostYTViews()));
        mBtLike.setText(object.object.getPostLikes());
        // Reuses PostListHolder's static liked helper to style the button.
        PostListHolder.liked(mBtLike, object.object.isLiked());
    }

    @Override
    public void setupListener(PostAdapter adapter, @Nullable PostRecyclerListener listener) {
        // These clicks pass item 0 rather than the item at the holder's position.
        itemView.setOnClickListener(v -> listener.onItemClick(adapter.getItems().get(0), v));
        mBtOpen.setOnClickListener(v -> listener.onItemClick(adapter.getItems().get(0), v));
        mBtLike.setOnClickListener(v -> {
            // Requests the opposite of item 0's current liked flag, with no login or view type
            // check, and passes false as the third argument.
            mYoutubeHelper.like(adapter.getItems().get(0).object.getPostId(),
                    !adapter.getItems().get(0).object.isLiked(), false);
            // The listener gets the item at the holder's adapter position, not item 0 as in the
            // request above.
            listener.onLikeClick(adapter.getItem(getAdapterPosition()), v);
        });
    }
}
