/*
 * Routes clicks on the header's left button to CommentListActivity.onBackClick, which finishes the
 * activity. Instances come only from create, because the constructor is private.
 */
package com.veltavan.bxjd.view.insurance.comment;

import android.view.View;

/**
 * 返回
 */
final class CommentListBackListener implements View.OnClickListener {
    private final CommentListActivity activity;

    private CommentListBackListener(CommentListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CommentListActivity activity) {
        return new CommentListBackListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}
