/*
 * RxJava consumer that casts each emitted value to Long and passes it to resetCommentPraise on the
 * wrapped PraiseObserver. A value that is not a Long throws ClassCastException before reaching the
 * observer.
 */
package com.veltavan.bxjd.view.insurance.classroom;

import io.reactivex.functions.Consumer;

final class ClassroomDetailResetConsumer implements Consumer {
    private final ClassroomDetailActivity.PraiseObserver timer;

    private ClassroomDetailResetConsumer(ClassroomDetailActivity.PraiseObserver adapter) {
        this.timer = adapter;
    }

    public static Consumer create(ClassroomDetailActivity.PraiseObserver adapter) {
        return new ClassroomDetailResetConsumer(adapter);
    }

    @Override
    public void accept(Object o) throws Exception {
        timer.resetCommentPraise((Long) o);
    }
}
