/*
 * Hosts a horizontal nested list of suggestions inside one row of an outer list. The constructor
 * sets the layout manager once. Each bind builds a fresh ExploreSuggestionAdapter from the item's
 * object, which must be a List, and hands this holder's listener to it. getRecyclerView gives
 * callers the inner list.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.ExploreSuggestionAdapter;
import com.oblanor.android.presentation.ui.adapters.GenericRecyclerViewAdapter;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.models.PostModel;

import java.util.List;

public class ExploreSuggestionHolder extends BaseViewHolder<PostModel, GenericRecyclerViewAdapter, BaseRecyclerListener> {

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    public ExploreSuggestionHolder(GenericRecyclerViewAdapter adapter, View view, @Nullable BaseRecyclerListener listener, RecyclerView.RecycledViewPool viewPool) {
        super(adapter, view, listener);
        // A horizontal LinearLayoutManager that is not reversed lays the suggestions out left to
        // right. It is created once per holder and kept across binds.
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onBind(PostModel item, Context context) {
        // A new adapter on every bind means a recycled row never shows the previous item's
        // suggestions, but the inner list is rebuilt each time.
        ExploreSuggestionAdapter adapter = new ExploreSuggestionAdapter(context);
        // The cast throws ClassCastException here if item.object is not a List.
        adapter.setItems((List) item.object);
        adapter.setListener(mListener);
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void setupListener(GenericRecyclerViewAdapter adapter, @Nullable BaseRecyclerListener listener) {
    }
}
