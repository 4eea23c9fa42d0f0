/*
 * Timer consumer for CommentListActivity's praise flow. It casts each emitted value to Long and
 * passes it to the wrapped CommentPraiseCallback's resetPraiseState, which clears the row's
 * clicked flag.
 */
package com.veltavan.bxjd.view.insurance.comment;

import io.reactivex.functions.Consumer;

/**
 * 定时结束后重置点赞点击状态
 */
final class CommentPraiseResetConsumer implements Consumer {
    private final CommentListActivity.CommentPraiseCallback praiseCallback;

    private CommentPraiseResetConsumer(CommentListActivity.CommentPraiseCallback praiseCallback) {
        this.praiseCallback = praiseCallback;
    }

    public static Consumer create(CommentListActivity.CommentPraiseCallback praiseCallback) {
        return new CommentPraiseResetConsumer(praiseCallback);
    }

    @Override
    public void accept(Object o) throws Exception {
        praiseCallback.resetPraiseState((Long) o);
    }
}
