/*
 * FrameLayout that passes its width spec as the height spec, so its measured height follows the
 * width constraints and comes out square.
 */
package com.oblanor.android.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FramLayoutSquare extends FrameLayout {

    public FramLayoutSquare(Context context) {
        super(context);
    }

    public FramLayoutSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FramLayoutSquare(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent's height spec is discarded entirely, so any layout_height given in XML has no
     * effect on measurement.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Use the width spec for both dimensions to keep the layout square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
