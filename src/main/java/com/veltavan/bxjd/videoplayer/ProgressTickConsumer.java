/*
 * Wraps a VideoPlayActivity.PraiseObserver as a raw RxJava Consumer, forwarding each emitted value
 * to the observer's resetCommentPraise.
 */
package com.veltavan.bxjd.videoplayer;

import io.reactivex.functions.Consumer;

final class ProgressTickConsumer implements Consumer {

    private final VideoPlayActivity.PraiseObserver ticker;

    private ProgressTickConsumer(VideoPlayActivity.PraiseObserver ticker) {
        this.ticker = ticker;
    }

    public static io.reactivex.functions.Consumer create(VideoPlayActivity.PraiseObserver ticker) {
        return new ProgressTickConsumer(ticker);
    }

    @Override
    public void accept(Object o) throws Exception {
        // The cast requires the upstream to emit Long values; any other type throws
        // ClassCastException inside accept.
        ticker.resetCommentPraise((Long) o);
    }
}
