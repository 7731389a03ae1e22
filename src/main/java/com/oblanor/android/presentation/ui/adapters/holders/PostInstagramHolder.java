/*
 * Shows an Instagram post as a square image with a like button, and handles taps. onBind shows the
 * image only when an address is present; it forces a 1:1 ratio before loading the image through
 * GlideInit. It then sets the like text and the liked styling through PostListHolder.liked. Row
 * and open-button taps go to the listener's onItemClick, while a like tap only shows a short toast
 * and never reaches the listener.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.PostAdapter;
import com.oblanor.android.presentation.ui.adapters.listeners.PostRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;

public class PostInstagramHolder extends BaseViewHolder<PostModel<Post>, PostAdapter, PostRecyclerListener> {
    @BindView(R.id.iv_postImage)
    ImageView mIvPostImage;
    @BindView(R.id.bt_like)
    Button mBtLike;
    @BindView(R.id.bt_open)
    Button mBtOpen;


    public PostInstagramHolder(PostAdapter adapter, View itemView, @Nullable PostRecyclerListener baseRecyclerListener) {
        super(adapter, itemView, baseRecyclerListener);
    }

    @Override
    public void onBind(PostModel<Post> item, Context context) {
        //-------------------------IMAGE------------------------------------------------------------
        if (showView(mIvPostImage, item.object.getPostImage())) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mIvPostImage.getLayoutParams();
            // "H,1:1" makes the ConstraintLayout derive the height from the width, so an image
            // view 300 px wide becomes 300 px tall.
            params.dimensionRatio ="H,1:1";
            mIvPostImage.setLayoutParams(params);
            GlideInit.loadGlide(mIvPostImage, item.object.getPostImage(), context);
        }
        // The like state is set outside the image check, so it is refreshed even when the post has
        // no image.
        mBtLike.setText(item.object.getPostLikes());
        PostListHolder.liked(mBtLike, item.object.isLiked());

    }

    @Override
    public void setupListener(PostAdapter adapter, @Nullable PostRecyclerListener listener) {
        itemView.setOnClickListener(v -> listener.onItemClick(adapter.getItems().get(0), v));
        mBtOpen.setOnClickListener(v -> listener.onItemClick(adapter.getItems().get(0), v));
        mBtLike.setOnClickListener(v -> {

            Toast.makeText(itemView.getContext(), "Instagram is currently not available!", Toast.LENGTH_SHORT).show();

        });
    }
    /**
     * Same rule as in the Facebook and Twitter holder: visible and true for non-empty text, hidden
     * and false for null or empty text.
     */
    protected boolean showView(View view, String text) {
        if (text != null && text.length() > 0) {
            view.setVisibility(View.VISIBLE);
            return true;
        } else {
            view.setVisibility(View.GONE);
            return false;
        }
    }
}
