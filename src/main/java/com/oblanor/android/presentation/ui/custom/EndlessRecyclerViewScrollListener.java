package com.oblanor.android.presentation.ui.custom;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page once the list is scrolled to within a few items of its end. After a
 * request it waits until the item count grows before it asks again, so one request is made per
 * page. A count that shrinks (a new list) starts the paging over.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private static final int STARTING_PAGE_INDEX = 0;

    private final LinearLayoutManager mLayoutManager;
    /**
     * How many items may remain below the last visible one before more are loaded; for a grid,
     * five rows' worth.
     */
    private int mVisibleThreshold = 5;
    private int mCurrentPage = STARTING_PAGE_INDEX;
    private int mPreviousTotalItemCount = 0;
    /**
     * True while waiting for the items of a request (or of the first load) to arrive.
     */
    private boolean mLoading = true;

    /**
     * A GridLayoutManager is a LinearLayoutManager, so grids are accepted as well.
     */
    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        if (layoutManager instanceof GridLayoutManager) {
            mVisibleThreshold *= ((GridLayoutManager) layoutManager).getSpanCount();
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();

        // Fewer items than before means the list was replaced; paging starts over.
        if (totalItemCount < mPreviousTotalItemCount) {
            mCurrentPage = STARTING_PAGE_INDEX;
            mPreviousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                mLoading = true;
            }
        }

        // More items than before means the awaited page arrived.
        if (mLoading && totalItemCount > mPreviousTotalItemCount) {
            mLoading = false;
            mPreviousTotalItemCount = totalItemCount;
        }

        if (!mLoading && lastVisibleItemPosition + mVisibleThreshold > totalItemCount) {
            mCurrentPage++;
            onLoadMore(mCurrentPage, totalItemCount, view);
            mLoading = true;
        }
    }

    /**
     * Call after the list is replaced by a fresh load.
     */
    public void resetState() {
        mCurrentPage = STARTING_PAGE_INDEX;
        mPreviousTotalItemCount = 0;
        mLoading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
