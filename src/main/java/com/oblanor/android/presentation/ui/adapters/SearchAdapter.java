/*
 * Shows search results as profile rows plus a not-found row type, and never reports more than 15
 * rows to the RecyclerView. Items beyond the fifteenth stay in the list but are never created or
 * bound.
 */
package com.oblanor.android.presentation.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.holders.SearchHolder;
import com.oblanor.android.presentation.ui.adapters.holders.SearchNotFoundHolder;
import com.oblanor.android.presentation.ui.adapters.listeners.SearchRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;

import java.util.List;

public class SearchAdapter extends GenericRecyclerViewAdapter {

    public SearchAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // search result row
        if(viewType == ProfileModel.PROFILE){
            // The listener must implement SearchRecyclerListener for result rows, or this cast
            // throws ClassCastException.
            return new SearchHolder(this, inflate(R.layout.row_search, parent), (SearchRecyclerListener) listener);
        }

        // nothing found row
        if(viewType == ProfileModel.NOT_FOUND){
            return new SearchNotFoundHolder(this, inflate(R.layout.row_search_not_found, parent), listener);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // Caps the visible count: 20 results report 15, 7 results report whatever the base count
        // gives, and a null list reports 0.
        if(items != null && items.size() < 15){
            return super.getItemCount();
        } else if(items == null){
            return 0;
        } else {
            return 15;
        }
    }

    @Override
    public List<ProfileModel<ProfileDisplay>> getItems() {
        return super.getItems();
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).viewType;
    }
}
