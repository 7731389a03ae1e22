/*
 * RecyclerView whose height always wraps its content up to 340dp and never grows beyond that.
 */
package com.oblanor.android.presentation.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Max height is 340dp
        heightSpec = View.MeasureSpec.makeMeasureSpec(dpsToPixels(340), View.MeasureSpec.AT_MOST);
        // The parent's height spec is always replaced, so even an exact layout height becomes "at
        // most 340dp". At density 2.0 that limit is 680px.
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * The dp value is scaled by the display density, and the cast truncates toward zero.
     */
    private int dpsToPixels(int dps) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, getResources()
                .getDisplayMetrics());
    }
}
