package com.oblanor.android.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the current screen.
 */
public class DpPixelUtil {

    private DpPixelUtil() {
    }

    public static float dpToPixel(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
