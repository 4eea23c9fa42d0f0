/*
 * Connects a ReportDialog confirmation to ClassroomDetailActivity. create wraps the activity
 * behind the private constructor, and onConfirm forwards each confirmed press to the activity's
 * reportComment method.
 */
package com.veltavan.bxjd.view.insurance.classroom;

import com.veltavan.bxjd.view.widget.ReportDialog;

/**
 * 举报点击
 */
final class ClassroomDetailReportListener implements ReportDialog.ConfirmDialogListener {
    private final ClassroomDetailActivity activity;

    private ClassroomDetailReportListener(ClassroomDetailActivity activity) {
        this.activity = activity;
    }

    public static ReportDialog.ConfirmDialogListener create(ClassroomDetailActivity activity) {
        return new ClassroomDetailReportListener(activity);
    }

    @Override
    public void onConfirm() {
        activity.reportComment();
    }
}
