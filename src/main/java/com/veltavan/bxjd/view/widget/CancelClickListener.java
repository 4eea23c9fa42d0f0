/*
 * Click handler forwarding each click to SharePopupWindow.onCancelClick, which calls the share
 * listener's dismiss callback if a listener is set.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    private final SharePopupWindow popup;

    private CancelClickListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    public static View.OnClickListener create(SharePopupWindow popup) {
        return new CancelClickListener(popup);
    }

    @Override
    public void onClick(View v) {
        popup.onCancelClick(v);
    }
}
