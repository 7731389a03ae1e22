/*
 * Shows an Instagram post as a list row. The row has a profile header, HTML text folded to three
 * lines with a Show More/Less toggle, the post image, a video marker, a like count and the
 * Instagram icon. As in the Facebook/Twitter row, onBind stores the item in mModel for one
 * pre-draw listener that sets the line cap after layout. The toggle writes the expanded flag back
 * into the adapter's item. A like tap only shows a notice and changes nothing.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.PostListAdapter;
import com.oblanor.android.presentation.ui.adapters.listeners.PostRecyclerListener;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.custom.LinkTextView;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;

public class PostListInstagramListHolder extends PostListHolder {

    @BindView(R.id.g_content)
    Group mGroup;
    @BindView(R.id.tv_postText)
    LinkTextView mTvPostText;
    @BindView(R.id.tv_showMore)
    TextView mTvShowMore;
    @BindView(R.id.iv_postImage)
    ImageView mIvPostImage;

    @BindView(R.id.gr_postVideo)
    Group mGrPostVideo;

    @BindView(R.id.bt_like)
    TextView mBtLike;
    @BindView(R.id.bt_comment)
    ImageButton mBtComment;

    @BindView(R.id.iv_socialPlatform)
    ImageView mIvSocialPlatform;

    // The item bound last, read by the pre-draw listener.
    private PostModel<Post> mModel;

    public PostListInstagramListHolder(PostListAdapter adapter, View itemView, @Nullable PostRecyclerListener listener) {
        super(adapter, itemView, listener);
    }

    @Override
    public void onBind(PostModel<Post> model, Context context) {

        // The line count exists only after layout. This runs before each draw and sets the "Show
        // More" visibility and the line cap. It is added on the first bind only and reads the item
        // bound last, so a rebound row never gathers listeners for its earlier items.
        if (mModel == null) mTvPostText.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (mTvPostText.getLayout() != null) {
                try {

                    // The cap is lifted on every pass and set back to three only for a long item
                    // that is not expanded, so short or expanded text is left with no cap.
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
                    // A failure while measuring is printed, and the draw still goes ahead.
                    e.printStackTrace();
                }

            }
            return true;
        });
        mModel = model;
        // The label follows the item's own state, not the one a recycled row showed before.
        mTvShowMore.setText(model.object.isIsExpanded() ? "Show Less" : "Show More");

        setupPost(model.object.getProfileImage(), model.object.getProfileName(), model.object.getDate());
        if (showView(mTvPostText, model.object.getPostText()))
            mTvPostText.setText(Html.fromHtml(model.object.getPostText()));

        // Unlike the Facebook/Twitter row, the image is always loaded and never hidden, and the
        // video marker depends only on the video URL.
        GlideInit.loadGlide(mIvPostImage, model.object.getPostImage(), context);


        // A non-empty video URL is written to the error log under the PostInstagram tag before the
        // marker is shown.
        if(model.object.getPostVideo()  != null && model.object.getPostVideo().length() > 0) {
            Log.e("PostInstagram", model.object.getPostVideo());
        }
        showView(mGrPostVideo, model.object.getPostVideo());

        mBtLike.setText(model.object.getPostLikes());
        liked(mBtLike, model.object.isLiked());

        mIvSocialPlatform.setImageResource(R.drawable.ic_instagram);
        mIvSocialPlatform.setImageTintList(context.getResources().getColorStateList(R.color.instagram));
    }

    @Override
    public void setupListener(PostListAdapter adapter, @Nullable PostRecyclerListener listener) {
        super.setupListener(adapter, listener);
        // The like control only shows a short toast; nothing is sent and the item's liked flag is
        // left as it is.
        mBtLike.setOnClickListener(v -> Toast.makeText(itemView.getContext(), "Instagram Likes are coming soon!", Toast.LENGTH_SHORT).show());
        mTvShowMore.setOnClickListener(v -> {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Three or fewer lines means the text is collapsed, so the tap expands it. The flag
            // written to the adapter's item keeps the choice for the pre-draw check and for later
            // binds.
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
