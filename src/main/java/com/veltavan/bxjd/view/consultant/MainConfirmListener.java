/*
 * Adapter that turns ReportDialog's confirm callback into a call to
 * ConsultantMainActivity.onEditClick.
 */
package com.veltavan.bxjd.view.consultant;

import com.veltavan.bxjd.view.widget.ReportDialog;

final class MainConfirmListener implements ReportDialog.ConfirmDialogListener {
  private final ConsultantMainActivity activity;

  private MainConfirmListener(ConsultantMainActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to build one; each call returns a
   * new adapter.
   */
  public static ReportDialog.ConfirmDialogListener create(ConsultantMainActivity activity) {
    return new MainConfirmListener(activity);
  }

  @Override
  public void onConfirm() {
    activity.onEditClick();
  }
}
