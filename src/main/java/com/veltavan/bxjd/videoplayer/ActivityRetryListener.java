/*
 * Adapts a VideoPlayActivity to ReportDialog's confirm callback: confirming the dialog calls the
 * activity's reportComment, and instances are made only through the static create factory.
 */
package com.veltavan.bxjd.videoplayer;

import com.veltavan.bxjd.view.widget.ReportDialog;

final class ActivityRetryListener implements ReportDialog.ConfirmDialogListener {

    private final VideoPlayActivity activity;

    private ActivityRetryListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    public static ReportDialog.ConfirmDialogListener create(VideoPlayActivity activity) {
        return new ActivityRetryListener(activity);
    }

    @Override
    public void onConfirm() {
        activity.reportComment();
    }

}
