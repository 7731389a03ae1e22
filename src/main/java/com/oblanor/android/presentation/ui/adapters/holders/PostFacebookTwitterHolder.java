/*
 * Shows a Facebook or Twitter post: its text with a show-more label, then either a video or an
 * image, and a like button. onBind decides each part from the post's fields, using showView to set
 * visibility and to report whether a value is present. On the video path it prepares the player
 * through the shared ExoHelper and wires the full-screen icon; otherwise it loads the image
 * through GlideInit. setupListener sends row and open-button taps to onItemClick. A like tap first
 * sends a like or unlike through TwitterHelper when the post is a Twitter post, then notifies
 * onLikeClick.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.oblanor.android.R;
import com.oblanor.android.api.social.TwitterHelper;
import com.oblanor.android.presentation.ui.activities.FullScreenVideoActivity;
import com.oblanor.android.presentation.ui.adapters.PostAdapter;
import com.oblanor.android.presentation.ui.adapters.listeners.PostRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.utils.ExoHelper;

public class PostFacebookTwitterHolder extends BaseViewHolder<PostModel<Post>, PostAdapter, PostRecyclerListener> {
    /**
     * Obtained once per holder in the constructor, from the adapter's activity, and reused for
     * every like tap.
     */
    private TwitterHelper mTwitterHelper;
    @BindView(R.id.tv_postText)
    TextView mTvPostText;
    @BindView(R.id.tv_showMore)
    TextView mTvShowMore;
    @BindView(R.id.iv_postImage)
    ImageView mIvPostImage;
    @BindView(R.id.pv_videoPlayer)
    PlayerView mPvVideoPlayer;
    @BindView(R.id.bt_like)
    Button mBtLike;
    @BindView(R.id.exo_fullscreen)
    ImageView mIvFullScreen;
    @BindView(R.id.bt_open)
    Button mBtOpen;


    public PostFacebookTwitterHolder(PostAdapter adapter, View itemView, @Nullable PostRecyclerListener baseRecyclerListener) {
        super(adapter, itemView, baseRecyclerListener);
        // Set once per holder rather than on each bind, so links in the post text stay clickable
        // on every row this holder shows.
        mTvPostText.setMovementMethod(new LinkMovementMethod());
        mTwitterHelper = TwitterHelper.getInstance(adapter.getActivity());
    }

    @Override
    public void onBind(PostModel<Post> item, Context context) {
        //-------------------------TEXT------------------------------------------------------------
        if (showView(mTvPostText, item.object.getPostText())) {
            mTvPostText.setText(item.object.getPostText());
            // The "show more" label is set or hidden in every branch, so a recycled row never
            // keeps a stale one. The line count is known only once the text has been laid out,
            // so the check runs after layout.
            mTvPostText.post(() -> {
                if (mTvPostText.getLineCount() > 4) {
                    mTvShowMore.setVisibility(View.VISIBLE);
                    mTvShowMore.setText(R.string.showMore);
                } else {
                    mTvShowMore.setVisibility(View.GONE);
                }
            });
        } else {
            mTvShowMore.setVisibility(View.GONE);
        }
        //-------------------------VIDEO------------------------------------------------------------
        if (showView(mPvVideoPlayer, item.object.getPostVideo())) {
            mIvPostImage.setVisibility(View.GONE);
            mPvVideoPlayer.setVisibility(View.VISIBLE);
            ExoHelper.getInstance().prepareExoPlayer(context, item.object.getPostVideo(), mPvVideoPlayer);
            // The listener is set on each bind so it captures this item's video address, and it
            // replaces the one from the row's previous item.
            mIvFullScreen.setOnClickListener(v -> {
                FullScreenVideoActivity.startActivity(context, item.object.getPostVideo());
            });
            //-------------------------IMAGE------------------------------------------------------------
        } else if (showView(mIvPostImage, item.object.getPostImage())) {
            GlideInit.loadGlide(mIvPostImage, item.object.getPostImage(), context);
        }
        // The like text and liked styling are set on every bind, so a recycled row shows this
        // post's state and not the previous one.
        mBtLike.setText(item.object.getPostLikes());
        PostListHolder.liked(mBtLike, item.object.isLiked());

    }

    @Override
    public void setupListener(PostAdapter adapter, @Nullable PostRecyclerListener listener) {
        itemView.setOnClickListener(v -> listener.onItemClick(adapter.getItems().get(0), v));
        mBtOpen.setOnClickListener(v -> listener.onItemClick(adapter.getItems().get(0), v));
        mBtLike.setOnClickListener(v -> {
            // view type 4 marks a Twitter post
            if (adapter.getItems().get(getAdapterPosition()).viewType == PostModel.TWITTER) {
                // The like state sent is the opposite of the stored one, so a tap on a liked tweet
                // asks for an unlike.
                mTwitterHelper.likeTweet(adapter.getItems().get(0).object.getPostId(), !adapter.getItems().get(0).object.isLiked());
            }
            // onLikeClick runs for every post type, after the TwitterHelper call when there is
            // one.
            listener.onLikeClick(adapter.getItem(getAdapterPosition()), v);


        });
    }

    /**
     * Makes the view visible and returns true when the text is non-null and non-empty; otherwise
     * hides it and returns false. For example, null or an empty string gives GONE and false, and
     * the caller branches on the same result.
     */
    private boolean showView(View view, String text) {
        if (text != null && text.length() > 0) {
            view.setVisibility(View.VISIBLE);
            return true;
        } else {
            view.setVisibility(View.GONE);
            return false;
        }
    }
}
