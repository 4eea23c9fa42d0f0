/*
 * Base for load-more rows that hold a state code, starting at -1, and text that refresh redraws.
 */
package com.veltavan.bxjd.loadmore;

import android.view.View;
import android.view.ViewGroup;

public abstract class LoadMoreItem {
    int state = -1;
    CharSequence text;

    abstract View createView(ViewGroup parent);

    abstract void refresh(View view);

}
