/*
 * Fills a slot in a comment thread with a fixed reply-style row: the reply indicator is shown, the
 * divider is hidden, no item data is read and no clicks are handled. PLACE_HOLDER_REPLY is one
 * shared model built from null and the COMMENT_REPLY_HOLDER type, so a list can insert that same
 * instance wherever this row is needed.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.PostAdapter;
import com.oblanor.android.presentation.ui.adapters.listeners.PostRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostComment;
import com.oblanor.android.presentation.ui.models.PostModel;

public class CommentReplyPlaceHolder extends BaseViewHolder<PostModel<PostComment>, PostAdapter, PostRecyclerListener> {

    public static final PostModel<Post> PLACE_HOLDER_REPLY = new PostModel<>(null, PostModel.COMMENT_REPLY_HOLDER);

    @BindView(R.id.reply_indicator)
    View mVReplyIndicator;
    @BindView(R.id.divider)
    View mVDivider;

    public CommentReplyPlaceHolder(PostAdapter adapter, View view, @Nullable PostRecyclerListener listener) {
        super(adapter, view, listener);
    }

    @Override
    public void onBind(PostModel<PostComment> item, Context context) {
        // The item is never read, so every placeholder row looks the same. Both visibilities are
        // still set on each bind rather than left to the layout.
        mVReplyIndicator.setVisibility(View.VISIBLE);
        mVDivider.setVisibility(View.GONE);
    }

    @Override
    public void setupListener(PostAdapter adapter, @Nullable PostRecyclerListener listener) {
    }
}
