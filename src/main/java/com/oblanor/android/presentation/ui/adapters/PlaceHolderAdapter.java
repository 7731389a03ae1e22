/*
 * Turns a list of PlaceHolderModel items into skeleton rows of four shapes. Each item's viewType
 * picks the layout, and every shape shares the one PlaceHolder holder class.
 */
package com.oblanor.android.presentation.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.holders.PlaceHolder;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.models.PlaceHolderModel;

/**
 * Shimmer rows shown by PlaceHolderRecyclerView while a list loads. Rows are typed by
 * PlaceHolderModel.viewType.
 */
public class PlaceHolderAdapter extends GenericRecyclerViewAdapter {

    public PlaceHolderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType below, so the item at a position decides which
        // layout is inflated there.
        switch (viewType) {
            // explore grid cell
            case PlaceHolderModel.EXPLORE_POST:
                return new PlaceHolder(this, inflate(R.layout.row_grid_post_holder, parent), listener);
            // comment
            case PlaceHolderModel.COMMENT:
                return new PlaceHolder(this, inflate(R.layout.row_comment_holder, parent), listener);
            // profile header
            case PlaceHolderModel.PROFILE:
                return new PlaceHolder(this, inflate(R.layout.row_profile_holder, parent), listener);
            // feed post and post
            default:
                // Any view type not matched above, including unknown ones, gets the list post
                // shape, so this method always returns a holder.
                return new PlaceHolder(this, inflate(R.layout.row_list_post_holder, parent), listener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every item must be a PlaceHolderModel; anything else throws ClassCastException when the
        // row is laid out.
        return ((PlaceHolderModel) getItem(position)).viewType;
    }
}
