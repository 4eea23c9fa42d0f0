package com.veltavan.bxjd.network.auth;

import b.a.f.g;

import com.example.webdemo.ResultCallback;

/**
 * Reports the error that ends the callback path, such as a non-401 failure, through onFailure.
 */
final class ErrorConsumer implements g {
    private final ResultCallback observer;

    private ErrorConsumer(ResultCallback observer) {
        this.observer = observer;
    }

    public static g create(ResultCallback observer) {
        return new ErrorConsumer(observer);
    }

    @Override
    public void accept(Object value) {
        observer.onFailure((Throwable) value);
    }
}
