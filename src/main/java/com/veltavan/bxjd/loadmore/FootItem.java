/*
 * Base for footer rows, where a subclass builds one view and then restyles it per integer state,
 * using optional messages.
 */
package com.veltavan.bxjd.loadmore;

import android.view.View;
import android.view.ViewGroup;

public abstract class FootItem {
    public CharSequence loadingMessage;
    public CharSequence endMessage;
    public CharSequence pullToLoadMessage;


    public abstract View createView(ViewGroup parent);

    public abstract void bindView(View view, int state);
}
