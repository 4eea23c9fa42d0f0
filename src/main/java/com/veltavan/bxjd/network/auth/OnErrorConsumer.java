/*
 * Casts the terminal error of subscribe's chain to Throwable and forwards it to
 * RxObserver.onError; subscribe's observeOn makes this run on the Android main thread.
 */
package com.veltavan.bxjd.network.auth;

import io.reactivex.functions.Consumer;

import com.example.webdemo.RxObserver;

final class OnErrorConsumer implements Consumer {
    private final RxObserver observer;

    private OnErrorConsumer(RxObserver observer) {
        this.observer = observer;
    }

    public static Consumer create(RxObserver observer) {
        return new OnErrorConsumer(observer);
    }

    @Override
    public void accept(Object value) {
        observer.onError((Throwable) value);
    }
}
