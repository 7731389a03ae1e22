/*
 * Data binding calls this for views that set both app:importingItems and app:importingType. It
 * hands the new item list to the RecyclerView's existing GenericRecyclerViewAdapter and does
 * nothing while no adapter is set.
 */
package com.oblanor.android.importing;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.oblanor.android.presentation.ui.adapters.GenericRecyclerViewAdapter;

import java.util.List;

public class ImportingBindings {

    @SuppressWarnings("unchecked")
    @BindingAdapter({"app:importingItems", "app:importingType"})
    public static void importingItems(RecyclerView recyclerView,
            List items, String type) {
        GenericRecyclerViewAdapter adapter = (GenericRecyclerViewAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setItems(items);
        }
    }
}
