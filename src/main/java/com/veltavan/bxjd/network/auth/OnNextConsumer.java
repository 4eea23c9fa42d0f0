package com.veltavan.bxjd.network.auth;

import b.a.f.g;

import com.example.webdemo.RxObserver;

/**
 * Passes each result of the chain to the RxObserver's onNext, unchanged and uncast.
 */
final class OnNextConsumer implements g {
    private final RxObserver observer;

    private OnNextConsumer(RxObserver observer) {
        this.observer = observer;
    }

    public static g create(RxObserver observer) {
        return new OnNextConsumer(observer);
    }

    @Override
    public void accept(Object value) {
        observer.onNext(value);
    }
}
