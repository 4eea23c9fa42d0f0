/*
 * RxJava consumer that casts each emitted value to Long and hands it to resetPraise on the wrapped
 * PraiseObserver. A value of any other type fails the cast with ClassCastException.
 */
package com.veltavan.bxjd.view.insurance.classroom;

import io.reactivex.functions.Consumer;

final class ClassroomDetailTickConsumer implements Consumer {
    private final ClassroomDetailActivity.PraiseObserver timer;

    private ClassroomDetailTickConsumer(ClassroomDetailActivity.PraiseObserver adapter) {
        this.timer = adapter;
    }

    public static Consumer create(ClassroomDetailActivity.PraiseObserver adapter) {
        return new ClassroomDetailTickConsumer(adapter);
    }

    @Override
    public void accept(Object o) throws Exception {
        timer.resetPraise((Long) o);
    }
}
