package com.utils;

import android.content.Context;

/**
 * Display metrics used to lay out list dividers.
 */
public class ScreenUtils {

    /** Padding on each side of a list divider, in dp. */
    private static final float DIVIDER_PADDING_DP = 14f;
    /** Height of a list divider, in dp. */
    private static final float DIVIDER_HEIGHT_DP = 1f;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context) {
        return DensityUtils.dp2px(context, DIVIDER_PADDING_DP);
    }

    public static int getDividerHeight(Context context) {
        return Math.max(1, DensityUtils.dp2px(context, DIVIDER_HEIGHT_DP));
    }
}
