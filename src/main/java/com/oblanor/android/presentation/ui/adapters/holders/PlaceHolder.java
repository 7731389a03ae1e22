/*
 * Draws a loading placeholder row: binding it starts its shimmer animation, and it handles no
 * clicks. The two static PostModel constants are ready-made list items. Each carries a Post with a
 * negative id and a placeholder view type, one for a profile and one for a post, so a list can
 * insert them among its items.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.GenericRecyclerViewAdapter;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class PlaceHolder extends BaseViewHolder {
    /**
     * These are shared instances, so every list that inserts one adds the same object.
     */
    public static final PostModel<Post> PLACE_HOLDER_PROFILE = new PostModel<>(new Post(-1), PostModel.PLACE_HOLDER_PROFILE);
    public static final PostModel<Post> PLACE_HOLDER_POST = new PostModel<>(new Post(-2), PostModel.PLACE_HOLDER);
    @BindView(R.id.sl_shimmer)
    ShimmerLayout mShimmerLayout;

    public PlaceHolder(GenericRecyclerViewAdapter adapter, View itemView, @Nullable BaseRecyclerListener baseRecyclerListener) {
        super(adapter, itemView, baseRecyclerListener);
    }

    @Override
    public void onBind(Object item, Context context) {
        // The item is ignored, because every placeholder row looks the same and only needs its
        // shimmer running.
        mShimmerLayout.startShimmerAnimation();
    }

    @Override
    public void setupListener(GenericRecyclerViewAdapter adapter, @Nullable BaseRecyclerListener baseRecyclerListener) {

    }
}
