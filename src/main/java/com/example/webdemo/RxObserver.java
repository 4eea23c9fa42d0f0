/*
 * Observer base with empty next and error hooks that subclasses override selectively.
 */
package com.example.webdemo;

public abstract class RxObserver<T> {

    public void onError(Throwable e) {
    }

    public void onNext(T t) {
    }

}
