/*
 * Shows a Facebook or Twitter post as a list row. The row has a profile header, HTML post text
 * that folds to three lines with a Show More/Less toggle, an optional image sized from its stored
 * width and height, a video marker, like and share counts and a platform icon. onBind fills the
 * views and remembers the item in mModel, which a single pre-draw listener reads to set the line
 * cap after layout. The click handlers read the item at the current adapter position. For Twitter
 * items, a like or share tap also calls TwitterHelper before the shared listener is told, and the
 * toggle writes the expanded flag back into the adapter's item.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.api.social.TwitterHelper;
import com.oblanor.android.presentation.ui.adapters.PostListAdapter;
import com.oblanor.android.presentation.ui.adapters.listeners.PostRecyclerListener;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.custom.LinkTextView;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;

public class PostListFacebookTwitterListHolder extends PostListHolder {

    @BindView(R.id.g_content)
    Group mGroup;
    @BindView(R.id.tv_postText)
    LinkTextView mTvPostText;
    @BindView(R.id.iv_postImage)
    ImageView mIvPostImage;

    /**
     * Fetched once per holder in the constructor, from the adapter's activity.
     */
    private TwitterHelper mTwitterHelper;
    // The item bound last, read by the pre-draw listener.
    private PostModel<Post> mModel;

    @BindView(R.id.gr_postVideo)
    Group mGrPostVideo;

    @BindView(R.id.tv_showMore)
    TextView mTvShowMore;

    @BindView(R.id.bt_like)
    TextView mBtLike;
    @BindView(R.id.bt_share)
    TextView mBtShare;
    @BindView(R.id.bt_comment)
    ImageButton mBtComment;
    @BindView(R.id.iv_socialPlatform)
    ImageView mIvSocialPlatform;



    public PostListFacebookTwitterListHolder(PostListAdapter adapter, View itemView, @Nullable PostRecyclerListener listener) {
        super(adapter, itemView, listener);
        // LinkMovementMethod makes the links in the HTML text respond to taps.
        mTvPostText.setMovementMethod(new LinkMovementMethod());
        mTwitterHelper = TwitterHelper.getInstance(adapter.getActivity());
    }

    @Override
    public void onBind(PostModel<Post> model, Context context) {

        // The line count exists only once a layout has been made. This check runs before each draw
        // to decide whether "Show More" is needed. It is added on the first bind only and reads
        // the item bound last, so a rebound row never gathers listeners for its earlier items.
        if (mModel == null) mTvPostText.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (mTvPostText.getLayout() != null) {
                try {

                    // The cap is lifted on every pass and set back to three only for a long item
                    // that is not expanded, so short or expanded text ends up with no cap.
                    mTvPostText.setMaxLines(Integer.MAX_VALUE);

                    if (mTvPostText.getLayout().getLineCount() <= 3) {

                        mTvShowMore.setVisibility(View.GONE);
                    } else {

                        mTvShowMore.setVisibility(View.VISIBLE);

                        // Reset text view to its original size
                        if (!mModel.object.isIsExpanded()) {
                            mTvPostText.setMaxLines(3);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Returning true lets the draw go ahead.
            return true;
        });
        mModel = model;
        // The label follows the item's own state, not the one a recycled row showed before.
        mTvShowMore.setText(model.object.isIsExpanded() ? "Show Less" : "Show More");

        setupPost(model.object.getProfileImage(), model.object.getProfileName(), model.object.getDate());
        if (showView(mTvPostText, model.object.getPostText()))
            mTvPostText.setText(Html.fromHtml(model.object.getPostText()));
        // The image and its video marker appear together. With no image URL both are hidden; with
        // one, the marker shows only if the post also has a video URL.
        if (showView(mIvPostImage, model.object.getPostImage())) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mIvPostImage.getLayoutParams();
            // With the "H," prefix, ConstraintLayout derives the height from the width. For a 1080
            // by 720 image the ratio is "H,1080:720", so a row 360 px wide gets an image 240 px
            // high.
            params.dimensionRatio = "H," + model.object.getPostImageWidth() + ":" + model.object.getPostImageHeight();
            mIvPostImage.setLayoutParams(params);
            GlideInit.loadGlide(mIvPostImage, model.object.getPostImage(), context);
            showView(mGrPostVideo, model.object.getPostVideo());
        } else {
            mGrPostVideo.setVisibility(View.GONE);
        }
        mBtLike.setText(model.object.getPostLikes());
        liked(mBtLike, model.object.isLiked());
        mBtShare.setText(model.object.getPostShares());

        // Any view type other than FACEBOOK gets the Twitter icon and tint.
        if (model.viewType == PostModel.FACEBOOK) {
            mIvSocialPlatform.setImageResource(R.drawable.ic_facebook);
            mIvSocialPlatform.setImageTintList(context.getResources().getColorStateList(R.color.facebook));
        } else {
            mIvSocialPlatform.setImageResource(R.drawable.ic_twitter);
            mIvSocialPlatform.setImageTintList(context.getResources().getColorStateList(R.color.twitter));
        }
    }

    @Override
    public void setupListener(PostListAdapter adapter, @Nullable PostRecyclerListener listener) {
        super.setupListener(adapter, listener);
        // view type 4 is a Twitter post
        mBtLike.setOnClickListener(v -> {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // For a Twitter item, likeTweet receives the opposite of the item's liked flag as it
            // was before the tap. The listener is told for every platform.
            if (adapter.getItems().get(getAdapterPosition()).viewType == PostModel.TWITTER)
                mTwitterHelper.likeTweet(((Post) adapter.getItems().get(getAdapterPosition()).object).getPostId(), !((Post) adapter.getItems().get(getAdapterPosition()).object).isLiked());
            listener.onLikeClick(adapter.getItem(getAdapterPosition()), v);
        });
        mBtShare.setOnClickListener(v -> {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Twitter items are also retweeted before the listener is told.
            if (adapter.getItems().get(getAdapterPosition()).viewType == PostModel.TWITTER)
                mTwitterHelper.retweet(((Post) adapter.getItems().get(getAdapterPosition()).object).getPostId());
            listener.onShareClick(adapter.getItem(getAdapterPosition()), v);
        });
        mBtComment.setOnClickListener(v -> {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) listener.onItemClick(adapter.getItems().get(getAdapterPosition()), v);
        });
        mTvShowMore.setOnClickListener(v -> {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // A cap of three or fewer lines counts as collapsed, so the tap expands the text.
            // Writing the flag into the adapter's item keeps the choice for the pre-draw check and
            // for later binds.
            if (mTvPostText.getMaxLines() <= 3) {
                ((Post) adapter.getItems().get(getAdapterPosition()).object).setIsExpanded(true);
                expandTextView(mTvPostText);
                mTvShowMore.setText("Show Less");
            } else {
                ((Post) adapter.getItems().get(getAdapterPosition()).object).setIsExpanded(false);
                collapseTextView(mTvPostText, 3);
                mTvShowMore.setText("Show More");
            }
        });
    }

    /**
     * Removes the line cap on the post text.
     */
    private void expandTextView(TextView tv) {
        mTvPostText.setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * Caps the post text at three lines.
     */
    private void collapseTextView(TextView tv, int numLines) {
        mTvPostText.setMaxLines(3);
    }
}
