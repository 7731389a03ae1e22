/*
 * Single item-click callback that every row listener contract here extends.
 */
package com.oblanor.android.presentation.ui.base;

import android.view.View;

public interface BaseRecyclerListener<T> {
    void onItemClick(T item, View view);
}
