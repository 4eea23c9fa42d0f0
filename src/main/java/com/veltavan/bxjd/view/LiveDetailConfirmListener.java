/*
 * Confirmation callback for a VerifiedDialog that closes the live detail screen's result dialog
 * when the user confirms. The constructor is private, so create builds each instance.
 */
package com.veltavan.bxjd.view;

import com.veltavan.bxjd.view.widget.VerifiedDialog;

final class LiveDetailConfirmListener implements VerifiedDialog.VerifiedDialogListener {
  private final LiveDetailActivity activity;

  private LiveDetailConfirmListener(LiveDetailActivity activity) {
    this.activity = activity;
  }

  public static VerifiedDialog.VerifiedDialogListener create(LiveDetailActivity activity) {
    return new LiveDetailConfirmListener(activity);
  }

  @Override
  public void onSure() {
    activity.dismissResultDialog();
  }
}
