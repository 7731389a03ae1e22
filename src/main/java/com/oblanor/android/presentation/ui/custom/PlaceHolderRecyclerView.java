/*
 * RecyclerView that can swap in a placeholder adapter and a non-scrolling layout manager while
 * content loads. It remembers the real adapter and layout manager that callers set, so
 * hidePlaceHolder can restore them. The overridden setters tell the two kinds apart by identity,
 * which means placeholders never overwrite the remembered values.
 */
package com.oblanor.android.presentation.ui.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.oblanor.android.presentation.ui.adapters.PlaceHolderAdapter;
import com.oblanor.android.presentation.ui.models.PlaceHolderModel;

import java.util.ArrayList;
import java.util.List;

public class PlaceHolderRecyclerView extends RecyclerView {
    public static final int TYPE_FEED = 1;
    public static final int TYPE_PROFILE = 2;
    public static final int TYPE_POST = 3;
    public static final int TYPE_EXPLORE = 4;
    /**
     * Placeholder count for the feed and post types; the profile and explore types use their own
     * fixed counts.
     */
    private static int TOTAL_ITEMS = 4;
    /**
     * Last non-placeholder layout manager and adapter passed through the overridden setters;
     * either may be null.
     */
    private LayoutManager mActualLayoutManager;
    private Adapter mActualAdapter;
    private LinearLayoutManager mPlaceHolderLayoutManager;
    private PlaceHolderAdapter mPlaceHolderAdapter;
    private GridLayoutManager mPlaceHolderLayoutManagerGrid;

    public PlaceHolderRecyclerView(Context context) {
        super(context);

        init();
    }

    public PlaceHolderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public PlaceHolderRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Runs from every constructor. It builds the placeholder adapter and two layout managers,
     * linear and a 3-column grid, both with vertical scrolling disabled.
     */
    private void init() {
        mPlaceHolderAdapter = new PlaceHolderAdapter(getContext());
        mPlaceHolderLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mPlaceHolderLayoutManagerGrid = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    @Override
    public void setLayoutManager(final LayoutManager layoutManager) {
        // Placeholder layout managers are never remembered as the actual one
        if (layoutManager == null) {
            mActualLayoutManager = null;
        } else if (layoutManager != mPlaceHolderLayoutManager && layoutManager != mPlaceHolderLayoutManagerGrid) {
            mActualLayoutManager = layoutManager;
        }

        super.setLayoutManager(layoutManager);
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        // Passing null clears the remembered adapter, but the placeholder adapter is never
        // remembered.
        if (adapter == null) {
            mActualAdapter = null;
        } else if (adapter != mPlaceHolderAdapter) {
            mActualAdapter = adapter;
        }

        super.setAdapter(adapter);
    }

    /**
     * Every row shares one model instance. Feed gives 4 rows, profile 2, post 4 comment rows, and
     * explore 20 cells in the 3-column grid, which is 7 rows with 2 cells in the last. An unknown
     * type keeps the current layout manager and shows an empty list.
     */
    public void showPlaceHolders(int type) {
        List placeItems = new ArrayList<>();
        PlaceHolderModel placeItem;

        if (type == TYPE_FEED) {
            placeItem = new PlaceHolderModel(new Object(), PlaceHolderModel.FEED_POST);
            for (int i = 0; i < TOTAL_ITEMS; i++) {
                placeItems.add(placeItem);
            }

            setLayoutManager(mPlaceHolderLayoutManager);
        } else if (type == TYPE_PROFILE) {
            placeItem = new PlaceHolderModel(new Object(), PlaceHolderModel.FEED_POST);
            for (int i = 0; i < 2; i++) {
                placeItems.add(placeItem);
            }

            setLayoutManager(mPlaceHolderLayoutManager);
        } else if (type == TYPE_POST) {
            placeItem = new PlaceHolderModel(new Object(), PlaceHolderModel.COMMENT);
            for (int i = 0; i < TOTAL_ITEMS; i++) {
                placeItems.add(placeItem);
            }

            setLayoutManager(mPlaceHolderLayoutManager);
        } else if (type == TYPE_EXPLORE) {
            placeItem = new PlaceHolderModel(new Object(), PlaceHolderModel.EXPLORE_POST);
            for (int i = 0; i < 20; i++) {
                placeItems.add(placeItem);
            }

            setLayoutManager(mPlaceHolderLayoutManagerGrid);
        }

        // Items are set before the adapter is attached, so the first layout already has the
        // placeholders.
        mPlaceHolderAdapter.setItems(placeItems);

        setAdapter(mPlaceHolderAdapter);
    }

    /**
     * Restores whatever was remembered; if nothing real was set before, both are null.
     */
    public void hidePlaceHolder() {
        setLayoutManager(mActualLayoutManager);
        setAdapter(mActualAdapter);
    }

    /**
     * Calls super directly, so the remembered layout manager is left unchanged and hidePlaceHolder
     * will later bring back a scrolling one.
     */
    public void disableScrolling() {
        super.setLayoutManager(mPlaceHolderLayoutManager);
    }
}
