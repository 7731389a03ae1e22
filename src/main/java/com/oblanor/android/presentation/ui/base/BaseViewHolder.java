/*
 * Base row holder that binds its views, then lets the subclass attach click handling for its
 * adapter and optional listener; it can also collapse or restore its row.
 */
package com.oblanor.android.presentation.ui.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.oblanor.android.presentation.ui.adapters.GenericRecyclerViewAdapter;

public abstract class BaseViewHolder<T, S extends GenericRecyclerViewAdapter, L extends BaseRecyclerListener> extends RecyclerView.ViewHolder {

    protected final L mListener;
    private final ViewGroup.LayoutParams mLayoutParams;

    public BaseViewHolder(S adapter, View view, @Nullable L listener) {
        super(view);
        mListener = listener;
        // The original layout params are saved so showView can restore them after hideView has
        // replaced them.
        mLayoutParams = view.getLayoutParams();

        ButterKnife.bind(this, view);

        setupListener(adapter, listener);
    }

    public abstract void onBind(T object, Context context);

    public abstract void setupListener(S adapter, @Nullable L listener);

    public void hideView() {
        itemView.setVisibility(View.GONE);
        // A 0 by 1 size together with GONE collapses the row so it takes no visible space in the
        // list.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 1));
    }

    public void showView() {
        itemView.setVisibility(View.VISIBLE);
        itemView.setLayoutParams(mLayoutParams);
    }
}
