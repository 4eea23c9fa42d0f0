/*
 * Connects a ReportDialog confirmation to CommentListActivity. onConfirm calls onReportClick,
 * which opens login or the report-reason screen for the last long-pressed comment.
 */
package com.veltavan.bxjd.view.insurance.comment;

import com.veltavan.bxjd.view.widget.ReportDialog;

/**
 * 举报点击
 */
final class CommentReportListener implements ReportDialog.ConfirmDialogListener {
    private final CommentListActivity activity;

    private CommentReportListener(CommentListActivity activity) {
        this.activity = activity;
    }

    public static ReportDialog.ConfirmDialogListener create(CommentListActivity activity) {
        return new CommentReportListener(activity);
    }

    @Override
    public void onConfirm() {
        activity.onReportClick();
    }
}
