/*
 * Callback base whose response and error hooks do nothing until a subclass overrides them.
 */
package com.example.webdemo;

public abstract class ResultCallback<T> {
    public void onNext2(T response) {}

    public void onError2(Throwable throwable) {}
}
