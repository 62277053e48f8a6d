/*
 * Scales dp by the display density and rounds the result to the nearest whole pixel.
 */
package com.fentenix.fastpay.util;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /** Returns dp as whole pixels for the display density of the given context. */
    public static int dipToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the value; 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * density + 0.5F);
    }
}
