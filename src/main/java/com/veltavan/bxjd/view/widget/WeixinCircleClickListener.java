/*
 * Click handler forwarding each click to SharePopupWindow.onWeixinCircleClick, which asks the
 * share listener to share to SHARE_MEDIA.WEIXIN_CIRCLE when one is set.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

final class WeixinCircleClickListener implements View.OnClickListener {

    private final SharePopupWindow popup;

    private WeixinCircleClickListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    public static View.OnClickListener create(SharePopupWindow popup) {
        return new WeixinCircleClickListener(popup);
    }

    @Override
    public void onClick(View v) {
        popup.onWeixinCircleClick(v);
    }
}
