/*
 * Adapter that turns OptionDialog's selection callback into a call to
 * ConsultantMainActivity.onAppointmentDone.
 */
package com.veltavan.bxjd.view.consultant;

import com.veltavan.bxjd.view.widget.OptionDialog;

final class MainOptionListener implements OptionDialog.OptionDialogListener {
  private final ConsultantMainActivity activity;

  private MainOptionListener(ConsultantMainActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to build one; each call returns a
   * new adapter.
   */
  public static OptionDialog.OptionDialogListener create(ConsultantMainActivity activity) {
    return new MainOptionListener(activity);
  }

  @Override
  public void onSelected() {
    activity.onAppointmentDone();
  }
}
