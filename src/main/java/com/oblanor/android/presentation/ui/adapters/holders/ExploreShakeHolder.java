/*
 * Gives a row a holder whose bind and listener callbacks do nothing, so the row shows its layout
 * exactly as inflated, whatever item it is given.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblanor.android.presentation.ui.adapters.GenericRecyclerViewAdapter;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;

public class ExploreShakeHolder extends BaseViewHolder {

    public ExploreShakeHolder(GenericRecyclerViewAdapter adapter, View view, @Nullable BaseRecyclerListener listener) {
        super(adapter, view, listener);
    }

    @Override
    public void onBind(Object item, Context context) {

    }

    @Override
    public void setupListener(GenericRecyclerViewAdapter adapter, @Nullable BaseRecyclerListener listener) {

    }
}
