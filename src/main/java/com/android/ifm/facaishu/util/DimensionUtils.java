/*
 * Converts density-independent pixels to device pixels for the current screen.
 */
package com.android.ifm.facaishu.util;

import android.content.Context;
import android.util.TypedValue;

public class DimensionUtils {
    /**
     * dp in pixels on this screen.
     */
    public static int getSizeInPixels(int dp, Context context) {
        // The float result is truncated, not rounded: 1 dp at density 1.5 gives 1.5, which is
        // stored as 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
