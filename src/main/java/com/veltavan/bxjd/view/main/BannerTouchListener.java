/*
 * Touch listener that hands each event on the banner pager to the holder's onBannerTouch and
 * returns its answer, so the holder decides whether the event is consumed.
 */
package com.veltavan.bxjd.view.main;

import android.view.MotionEvent;
import android.view.View;

final class BannerTouchListener implements View.OnTouchListener {

    private final BannerAdapter.BannerViewHolder viewHolder;

    private BannerTouchListener(BannerAdapter.BannerViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public static View.OnTouchListener create(BannerAdapter.BannerViewHolder viewHolder) {
        return new BannerTouchListener(viewHolder);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return viewHolder.onBannerTouch(view, motionEvent);
    }
}
