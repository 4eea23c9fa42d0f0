package com.veltavan.bxjd.ptr;

import com.veltavan.bxjd.ptr.indicator.PtrIndicator;

/**
 * Follows a PtrFrameLayout's pull and refresh, e.g. a header that animates with it.
 */
public interface PtrUIHandler {

    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator);
}
