/*
 * Adapter for VerifiedDialog that remembers a position when it is created and passes it to
 * ConsultantVerifiedActivity.onResultDialogClick when the dialog is confirmed.
 */
package com.veltavan.bxjd.view.consultant;

import com.veltavan.bxjd.view.widget.VerifiedDialog;

final class VerifiedSelectListener implements VerifiedDialog.VerifiedDialogListener {
  private final ConsultantVerifiedActivity activity;

  /**
   * Fixed at creation, so each dialog needs its own listener to report a different position.
   */
  private final int position;

  private VerifiedSelectListener(ConsultantVerifiedActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  public static VerifiedDialog.VerifiedDialogListener create(ConsultantVerifiedActivity activity,
      int position) {
    return new VerifiedSelectListener(activity, position);
  }

  @Override
  public void onSure() {
    activity.onResultDialogClick(position);
  }
}
