/*
 * Feeds the nested horizontal list of suggested profiles. The base adapter stores and binds the
 * rows; this class builds each item holder and narrows the item types to ProfileDisplay for
 * callers.
 */
package com.oblanor.android.presentation.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.holders.ExploreSuggestionItemHolder;
import com.oblanor.android.presentation.ui.adapters.listeners.ExploreRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;

import java.util.List;

/**
 * Horizontal list of suggested profiles inside the explore suggestion row. The listener must be an
 * ExploreRecyclerListener.
 */
public class ExploreSuggestionAdapter extends GenericRecyclerViewAdapter {

    public ExploreSuggestionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast runs each time a holder is created, so a listener of any other
        // BaseRecyclerListener type throws ClassCastException here. A null listener passes the
        // cast.
        return new ExploreSuggestionItemHolder(this, inflate(R.layout.row_explore_suggestion_item, parent), (ExploreRecyclerListener) listener);
    }

    @Override
    public ProfileDisplay getItem(int position) {
        // Trusts that only ProfileDisplay items were put in; any other item throws here.
        return (ProfileDisplay) super.getItem(position);
    }

    @Override
    public List<ProfileDisplay> getItems() {
        // Narrows only the declared type of the live list, since the raw base type makes this an
        // unchecked conversion and nothing checks the elements.
        return super.getItems();
    }
}
