package com.veltavan.bxjd.ptr;

import android.view.View;

/**
 * The usual refresh check: a pull starts a refresh only when the content is scrolled to its top.
 */
public class PtrUtils {

    public static boolean canPullDown(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }
}
