/*
 * Converts dp to pixels using the screen density.
 */
package com.alteto.steward.util;

import android.content.Context;

public class DensityUtil {

    /**
     * dp 转为 px
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 rounds instead of truncating: 3dp at density 1.5 is 4.5, giving 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
