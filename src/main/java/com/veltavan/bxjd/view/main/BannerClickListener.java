/*
 * Click listener that forwards each banner page click to the pager adapter's onBannerClick; the
 * private constructor leaves create as the only way to build one.
 */
package com.veltavan.bxjd.view.main;

import android.view.View;

final class BannerClickListener implements View.OnClickListener {

    private final BannerAdapter.BannerPagerAdapter pagerAdapter;

    private BannerClickListener(BannerAdapter.BannerPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    public static View.OnClickListener create(BannerAdapter.BannerPagerAdapter pagerAdapter) {
        return new BannerClickListener(pagerAdapter);
    }

    @Override
    public void onClick(View view) {
        pagerAdapter.onBannerClick(view);
    }
}
