package com.veltavan.bxjd.view.insurance.classroom;

import b.a.f.g;

final class ClassroomDetailResetConsumer implements g {
    /**
     * Holds the praise observer; the emitted value must be a Long or the cast throws.
     */
    private final ClassroomDetailActivity.PraiseObserver timer;

    private ClassroomDetailResetConsumer(ClassroomDetailActivity.PraiseObserver adapter) {
        this.timer = adapter;
    }

    public static g create(ClassroomDetailActivity.PraiseObserver adapter) {
        return new ClassroomDetailResetConsumer(adapter);
    }

    @Override
    public void accept(Object o) throws Exception {
        // Each emission resets the comment praise state through the observer.
        timer.resetCommentPraise((Long) o);
    }
}
