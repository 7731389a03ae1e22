package com.oblanor.android.presentation.ui.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every list adapter: it keeps the rows and the listener, inflates row layouts and hands
 * each row's item to its holder's onBind. Subclasses only create the holders (and pick the view
 * types). T is the row item, S the concrete adapter, L the listener and VH the holder type.
 */
public abstract class GenericRecyclerViewAdapter<T, S extends GenericRecyclerViewAdapter, L extends BaseRecyclerListener, VH extends BaseViewHolder<T, S, L>> extends RecyclerView.Adapter<VH> {

    protected List<T> items;
    /**
     * Handed to the holders when they are created, so it must be set before the first layout.
     */
    protected L listener;

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;

    public GenericRecyclerViewAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    /**
     * Inflates without attaching, so the row keeps the layout params that
     * BaseViewHolder.showView restores.
     */
    protected View inflate(@LayoutRes int layout, ViewGroup parent) {
        return inflate(layout, parent, false);
    }

    protected View inflate(@LayoutRes int layout, ViewGroup parent, boolean attachToRoot) {
        return mLayoutInflater.inflate(layout, parent, attachToRoot);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.onBind(getItem(position), mContext);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * The live list, not a copy: callers that change it must notify the adapter themselves.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Keeps the given list itself (callers rely on later changes to it showing here) and redraws
     * every row.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void add(T item) {
        if (item == null) {
            throw new IllegalArgumentException("Cannot add null item to the Recycler adapter");
        }
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Appends the rows after the current ones.
     */
    public void addAll(List<T> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * Removes the first row equal to item; nothing happens when there is none.
     */
    public void remove(T item) {
        int position = items.indexOf(item);
        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }
}
