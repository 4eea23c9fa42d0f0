package com.veltavan.bxjd.network.auth;

import io.reactivex.functions.Consumer;

import com.example.webdemo.ResultCallback;

/**
 * Passes each result of the callback path to ResultCallback.onNext2, with no cast or filter.
 */
final class ResultConsumer implements Consumer {
    private final ResultCallback observer;

    private ResultConsumer(ResultCallback observer) {
        this.observer = observer;
    }

    public static Consumer create(ResultCallback observer) {
        return new ResultConsumer(observer);
    }

    @Override
    public void accept(Object value) {
        observer.onNext2(value);
    }
}
