package com.veltavan.bxjd.view.insurance.classroom;

import b.a.f.g;

final class ClassroomDetailTickConsumer implements g {
    private final ClassroomDetailActivity.PraiseObserver timer;

    private ClassroomDetailTickConsumer(ClassroomDetailActivity.PraiseObserver adapter) {
        this.timer = adapter;
    }

    public static g create(ClassroomDetailActivity.PraiseObserver adapter) {
        return new ClassroomDetailTickConsumer(adapter);
    }

    @Override
    public void accept(Object o) throws Exception {
        // Each emitted Long is passed to resetPraise; any other type fails the cast.
        timer.resetPraise((Long) o);
    }
}
