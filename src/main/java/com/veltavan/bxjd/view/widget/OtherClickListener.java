/*
 * Click handler forwarding each click to SharePopupWindow.onOtherClick, which invokes the share
 * listener's other callback when a listener is registered.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

final class OtherClickListener implements View.OnClickListener {

    private final SharePopupWindow popup;

    private OtherClickListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    public static View.OnClickListener create(SharePopupWindow popup) {
        return new OtherClickListener(popup);
    }

    @Override
    public void onClick(View v) {
        popup.onOtherClick(v);
    }
}
