/*
 * Converts dp and sp to pixels with the current display metrics, and reports the screen size in
 * pixels.
 */
package com.rallarex.sports.tool;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityTool {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to nearest for positive values: 10dp at density 2.75
        // is 27.5, giving 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
