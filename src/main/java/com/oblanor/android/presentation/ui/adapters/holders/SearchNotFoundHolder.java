/*
 * Stands for the row shown when a search has no results. It takes nothing from its item, so onBind
 * is empty, and a tap passes the item at the current adapter position to onItemClick.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblanor.android.presentation.ui.adapters.SearchAdapter;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;

public class SearchNotFoundHolder extends BaseViewHolder<ProfileModel<ProfileDisplay>, SearchAdapter, BaseRecyclerListener<ProfileModel<ProfileDisplay>>>{


    public SearchNotFoundHolder(SearchAdapter genericRecyclerViewAdapter, View itemView, @Nullable BaseRecyclerListener<ProfileModel<ProfileDisplay>> listener) {
        super(genericRecyclerViewAdapter, itemView, listener);
    }

    /**
     * Sets nothing from the item; the row's appearance comes only from its inflated view.
     */
    @Override
    public void onBind(ProfileModel<ProfileDisplay> object, Context context) {

    }

    @Override
    public void setupListener(SearchAdapter adapter, @Nullable BaseRecyclerListener<ProfileModel<ProfileDisplay>> listener) {
        // The item is looked up from the adapter's list at click time rather than kept from
        // onBind.
        itemView.setOnClickListener(v -> {
            int position = getAdapterPosition();
            listener.onItemClick(adapter.getItems().get(position), v);
        });
    }
}
