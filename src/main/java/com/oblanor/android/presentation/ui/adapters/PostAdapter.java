package com.oblanor.android.presentation.ui.adapters;

import android.app.Activity;
import android.view.ViewGroup;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.holders.CommentHolder;
import com.oblanor.android.presentation.ui.adapters.holders.CommentReplyPlaceHolder;
import com.oblanor.android.presentation.ui.adapters.holders.PlaceHolder;
import com.oblanor.android.presentation.ui.adapters.holders.PostFacebookTwitterHolder;
import com.oblanor.android.presentation.ui.adapters.holders.PostInstagramHolder;
import com.oblanor.android.presentation.ui.adapters.holders.PostYouTubeHolder;
import com.oblanor.android.presentation.ui.adapters.listeners.PostRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;

import java.util.List;

/**
 * Post detail list. Row 0 is the post itself; the comments follow, each reply sitting right under
 * its comment. Rows are typed by PostModel.viewType: -1 comment loading rows, 5 comments and
 * replies, 6 the reply loading row.
 */
public class PostAdapter extends GenericRecyclerViewAdapter {

    /**
     * Number of comment loading rows shown while the comments load.
     */
    private static final int COMMENT_HOLDERS = 4;

    private Activity mActivity;

    public PostAdapter(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // comment loading placeholder
            case PostModel.PLACE_HOLDER:
                return new PlaceHolder(this, inflate(R.layout.row_comment_holder, parent), listener);
            // facebook and twitter
            case PostModel.FACEBOOK:
            case PostModel.TWITTER:
                return new PostFacebookTwitterHolder(this, inflate(R.layout.row_post_facebook_twitter, parent), (PostRecyclerListener) listener);
            // instagram
            case PostModel.INSTAGRAM:
                return new PostInstagramHolder(this, inflate(R.layout.row_post_instagram, parent), (PostRecyclerListener) listener);
            // youtube
            case PostModel.YOUTUBE:
                return new PostYouTubeHolder(this, inflate(R.layout.row_post_youtube, parent), (PostRecyclerListener) listener);
            // comment or reply
            case PostModel.COMMENT:
                return new CommentHolder(this, inflate(R.layout.row_comment, parent), (PostRecyclerListener) listener);
            // reply loading placeholder
            case PostModel.COMMENT_REPLY_HOLDER:
                return new CommentReplyPlaceHolder(this, inflate(R.layout.row_comment_reply_holder, parent), (PostRecyclerListener) listener);
            default:
                return null;
        }
    }

    @Override
    public List<PostModel<Post>> getItems() {
        return super.getItems();
    }

    @Override
    public PostModel<Post> getItem(int position) {
        return getItems().get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).viewType;
    }

    /**
     * Inserts the replies directly under the comment at position.
     */
    public void addAll(int position, List<PostModel> replies) {
        items.addAll(position + 1, replies);
        notifyItemRangeInserted(position + 1, replies.size());
    }

    /**
     * Appends the comment loading rows; the post is the only row before them.
     */
    public void showCommentHolders() {
        int start = items.size();
        for (int i = 0; i < COMMENT_HOLDERS; i++) {
            items.add(PlaceHolder.PLACE_HOLDER_POST);
        }
        notifyItemRangeInserted(start, COMMENT_HOLDERS);
    }

    public void hideCommentHolders() {
        // Walks backwards so removing a row does not shift the rows still to be checked.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (getItem(i).viewType == PostModel.PLACE_HOLDER) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Puts the reply loading row under the comment at position. It is one shared object, so it is
     * taken out again by index, not by equals.
     */
    public void showRepliesHolder(int position) {
        items.add(position + 1, CommentReplyPlaceHolder.PLACE_HOLDER_REPLY);
        notifyItemInserted(position + 1);
    }

    public void hideRepliesHolder(int position) {
        items.remove(position + 1);
        notifyItemRemoved(position + 1);
    }

    public Activity getActivity() {
        return mActivity;
    }
}
