/*
 * A footer that renders an empty Space view and ignores every state, so the list shows no footer
 * content.
 */
package com.veltavan.bxjd.loadmore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

public class SpaceFootItem extends FootItem {

    @Override
    public View createView(ViewGroup parent) {
        return new Space(parent.getContext());
    }

    @Override
    public void bindView(View view, int state) {}

}
