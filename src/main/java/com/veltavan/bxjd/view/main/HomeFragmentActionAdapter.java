/*
 * Adapts AdvDialog's click callback to the home screen's BannerCallback, so that each tap on the
 * dialog's ad calls openBannerPage on the callback passed to create.
 */
package com.veltavan.bxjd.view.main;

import com.veltavan.bxjd.view.widget.AdvDialog;

final class HomeFragmentActionAdapter implements AdvDialog.OnAdvClickListener {

    /**
     * Given once when the adapter is created and never replaced.
     */
    private final HomeFragment.BannerCallback bannerCallback;

    private HomeFragmentActionAdapter(final HomeFragment.BannerCallback bannerCallback) {
        this.bannerCallback = bannerCallback;
    }

    public static AdvDialog.OnAdvClickListener create(final HomeFragment.BannerCallback bannerCallback) {
        return new HomeFragmentActionAdapter(bannerCallback);
    }

    @Override
    public void onAdvClick() {
        this.bannerCallback.openBannerPage();
    }
}
