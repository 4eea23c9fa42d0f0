/*
 * Click handler forwarding each click to SharePopupWindow.onWeixinClick, which asks the share
 * listener to share to SHARE_MEDIA.WEIXIN when one is set.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

final class WeixinShareClickListener implements View.OnClickListener {

    private final SharePopupWindow popup;

    private WeixinShareClickListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    public static View.OnClickListener create(SharePopupWindow popup) {
        return new WeixinShareClickListener(popup);
    }

    @Override
    public void onClick(View v) {
        popup.onWeixinClick(v);
    }
}
