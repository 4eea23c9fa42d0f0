package com.veltavan.bxjd.network.auth;

import io.reactivex.functions.Consumer;

import com.example.webdemo.ResultCallback;

/**
 * Reports the error that ends the callback path, such as a non-401 failure, through onError2.
 */
final class ErrorConsumer implements Consumer {
    private final ResultCallback observer;

    private ErrorConsumer(ResultCallback observer) {
        this.observer = observer;
    }

    public static Consumer create(ResultCallback observer) {
        return new ErrorConsumer(observer);
    }

    @Override
    public void accept(Object value) {
        observer.onError2((Throwable) value);
    }
}
