/*
 * Adapts a WebViewCallbackHandler to an RxJava Consumer so it can serve as an error consumer: each
 * value it accepts is cast to Throwable and passed to the handler's onError.
 */
package com.veltavan.bxjd.view.base;

import io.reactivex.functions.Consumer;

final class ThrowableConsumer implements Consumer {

    private final BaseWebViewActivity.WebViewCallbackHandler handler;

    private ThrowableConsumer(BaseWebViewActivity.WebViewCallbackHandler handler) {
        this.handler = handler;
    }

    public static Consumer create(final BaseWebViewActivity.WebViewCallbackHandler handler) {
        return new ThrowableConsumer(handler);
    }

    @Override
    public void accept(Object o) throws Exception {
        // A value that is not a Throwable makes this cast throw ClassCastException before onError
        // is reached.
        this.handler.onError((Throwable) o);
    }
}
