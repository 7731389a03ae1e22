/*
 * Shows one comment or reply in a post thread: author picture, name, date, text that collapses to
 * four lines, a reply-count link, and a divider and indicator that set replies apart. onBind
 * resets the row for the new comment and, once the text has been laid out, decides whether the
 * show-more toggle is needed. The toggle's click handler animates maxLines between four and the
 * full line count. Tapping the reply count passes the item and its position to the listener's
 * onShowReplies.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.PostAdapter;
import com.oblanor.android.presentation.ui.adapters.listeners.PostRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.models.PostComment;
import com.oblanor.android.presentation.ui.models.PostModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentHolder extends BaseViewHolder<PostModel<PostComment>, PostAdapter, PostRecyclerListener> {

    @BindView(R.id.cv_profileImage)
    CircleImageView mCivProfileImage;
    @BindView(R.id.tv_profileName)
    TextView        mTvProfileName;
    @BindView(R.id.tv_date)
    TextView        mTvDate;
    @BindView(R.id.tv_postText)
    TextView        mTvPostText;
    @BindView(R.id.tv_showMore)
    TextView        mTvShowMore;
    @BindView(R.id.tv_replies)
    TextView        mTvReplies;
    @BindView(R.id.reply_indicator)
    View            mVReplyIndicator;
    @BindView(R.id.divider)
    View            mVDivider;

    public CommentHolder(PostAdapter adapter, View view, @Nullable PostRecyclerListener listener) {
        super(adapter, view, listener);
        // LinkMovementMethod lets link spans in the comment text respond to taps. It is set once
        // here, since rebinding does not replace it.
        mTvPostText.setMovementMethod(new LinkMovementMethod());
    }

    @Override
    public void onBind(PostModel<PostComment> item, Context context) {
        PostComment postComment = item.object;
        GlideInit.loadGlide(mCivProfileImage, postComment.getProfileImage(), itemView.getContext());
        mTvProfileName.setText(postComment.getName());
        mTvDate.setText(postComment.getDate());
        mTvPostText.setText(postComment.getComment());
        // A recycled row may still be expanded from its earlier comment; each bind starts collapsed.
        mTvPostText.setMaxLines(4);

        // Four lines is the collapsed height, and the toggle shows only when the text is longer.
        // This must match the 4 used in setupListener. The line count is known only once the text
        // has been laid out, so the check runs after layout.
        mTvPostText.post(() -> {
            if (mTvPostText.getLineCount() > 4) {
                mTvShowMore.setVisibility(View.VISIBLE);
                mTvShowMore.setText(R.string.showMore);
            } else {
                mTvShowMore.setVisibility(View.GONE);
            }
        });

        // The reply-count link appears only when the comment has replies and they are not already
        // opened. For example, a raw count of 3 with replies closed shows the formatted count, and
        // the same count with replies opened hides the link.
        if (postComment.getReplyCountRaw() > 0 && !postComment.isRepliesOpened()) {
            mTvReplies.setVisibility(View.VISIBLE);
            mTvReplies.setText(String.format(context.getString(R.string.post_replies), postComment.getReplyCount()));
        } else {
            mTvReplies.setVisibility(View.GONE);
        }

        // Replies and the row at adapter position 1 get no divider, and every other comment gets
        // one. Both branches set visibility because the view may be recycled.
        if (getAdapterPosition() == 1 || postComment.isReply()) {
            mVDivider.setVisibility(View.GONE);
        } else {
            mVDivider.setVisibility(View.VISIBLE);
        }

        if (postComment.isReply()) {
            mVReplyIndicator.setVisibility(View.VISIBLE);
        } else {
            mVReplyIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupListener(PostAdapter adapter, @Nullable PostRecyclerListener listener) {
        mTvShowMore.setOnClickListener(v -> {
            // The collapsed state is read from maxLines itself, and 4 or fewer counts as
            // collapsed. After an expand, maxLines equals the full line count, for example 7. That
            // is above 4, so the next tap collapses the text.
            if (mTvPostText.getMaxLines() <= 4) {
                expandTextView(mTvPostText);
                mTvShowMore.setText(R.string.showLess);
            } else {
                collapseTextView(mTvPostText, 4);
                mTvShowMore.setText(R.string.showMore);
            }
        });
        // The item and the position are both read when the link is tapped, so they match the row's
        // current place in the adapter.
        mTvReplies.setOnClickListener(v -> listener.onShowReplies(adapter.getItem(getAdapterPosition()), v, getAdapterPosition()));
    }

    /**
     * Animates the maxLines property from its current value up to the TextView's line count over
     * 200 ms, so the text grows a few lines at a time instead of jumping.
     */
    private void expandTextView(TextView tv) {
        ObjectAnimator animation = ObjectAnimator.ofInt(tv, "maxLines", tv.getLineCount());
        animation.setDuration(200).start();
    }

    /**
     * Animates maxLines back down to numLines over the same 200 ms. The click handler passes 4,
     * which matches the collapsed height set in onBind.
     */
    private void collapseTextView(TextView tv, int numLines) {
        ObjectAnimator animation = ObjectAnimator.ofInt(tv, "maxLines", numLines);
        animation.setDuration(200).start();
    }
}
