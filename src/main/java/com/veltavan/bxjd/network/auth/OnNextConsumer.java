/*
 * Forwards each result of subscribe's chain to RxObserver.onNext unchanged; subscribe's observeOn
 * makes this run on the Android main thread.
 */
package com.veltavan.bxjd.network.auth;

import io.reactivex.functions.Consumer;

import com.example.webdemo.RxObserver;

final class OnNextConsumer implements Consumer {
    private final RxObserver observer;

    private OnNextConsumer(RxObserver observer) {
        this.observer = observer;
    }

    public static Consumer create(RxObserver observer) {
        return new OnNextConsumer(observer);
    }

    @Override
    public void accept(Object value) {
        observer.onNext(value);
    }
}
