package com.veltavan.bxjd.network.auth;

import b.a.f.g;

import com.example.webdemo.ResultCallback;

/**
 * Passes each result of the callback path to ResultCallback.onResult, with no cast or filter.
 */
final class ResultConsumer implements g {
    private final ResultCallback observer;

    private ResultConsumer(ResultCallback observer) {
        this.observer = observer;
    }

    public static g create(ResultCallback observer) {
        return new ResultConsumer(observer);
    }

    @Override
    public void accept(Object value) {
        observer.onResult(value);
    }
}
