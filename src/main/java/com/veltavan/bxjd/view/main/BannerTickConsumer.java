/*
 * Raw RxJava consumer that casts each interval tick to Long and passes it to the banner adapter's
 * onTimerTick; it is built only through create.
 */
package com.veltavan.bxjd.view.main;

import io.reactivex.functions.Consumer;

final class BannerTickConsumer implements Consumer {

    private final BannerAdapter adapter;

    private BannerTickConsumer(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    public static Consumer create(BannerAdapter adapter) {
        return new BannerTickConsumer(adapter);
    }

    @Override
    public void accept(Object o) throws Exception {
        adapter.onTimerTick((Long) o);
    }
}
