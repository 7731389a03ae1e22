/*
 * Shows a post as a grid tile: the post image plus a small icon for its source network, chosen
 * from the item's view type. A tap reports the item at the holder's current adapter position to
 * the listener, read when the tile is tapped.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.PostGridAdapter;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;

public class ExplorePostHolder extends BaseViewHolder<PostModel<Post>, PostGridAdapter, BaseRecyclerListener<PostModel<Post>>> {

    @BindView(R.id.iv_postImage)
    ImageView mIvPostImage;
    @BindView(R.id.iv_type)
    ImageView mIvType;

    public ExplorePostHolder(PostGridAdapter adapter, View view, @Nullable BaseRecyclerListener<PostModel<Post>> listener) {
        super(adapter, view, listener);
    }

    @Override
    public void onBind(PostModel<Post> item, Context context) {
        GlideInit.loadGlide(mIvPostImage, item.object.getPostImage(), context);

        // Each network type maps to its own drawable. For example, a TWITTER item gets ic_twitter
        // and a YOUTUBE item gets ic_youtube. Any other view type does not change the icon.
        if (item.viewType == PostModel.FACEBOOK) {
            mIvType.setImageResource(R.drawable.ic_facebook);
        } else if (item.viewType == PostModel.INSTAGRAM) {
            mIvType.setImageResource(R.drawable.ic_instagram);
        } else if (item.viewType == PostModel.YOUTUBE) {
            mIvType.setImageResource(R.drawable.ic_youtube);
        } else if (item.viewType == PostModel.TWITTER) {
            mIvType.setImageResource(R.drawable.ic_twitter);
        }
    }

    @Override
    public void setupListener(PostGridAdapter adapter, @Nullable BaseRecyclerListener<PostModel<Post>> listener) {
        itemView.setOnClickListener(v -> listener.onItemClick(adapter.getItem(getAdapterPosition()), v));
    }
}
