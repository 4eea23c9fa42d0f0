/*
 * Adapts the pickerview time-selection callback to the add-second activity. It passes both
 * selected strings to the period handler unchanged and in the same order, with no click
 * instrumentation.
 */
package com.veltavan.bxjd.view.insurance.policy;

final class InsuranceAddSecondPickerCallback implements com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener {
  private final InsuranceAddSecondActivity activity;

  private InsuranceAddSecondPickerCallback(InsuranceAddSecondActivity activity) {
    this.activity = activity;
  }

  public static com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener create(
      InsuranceAddSecondActivity activity) {
    return new InsuranceAddSecondPickerCallback(activity);
  }

  @Override
  public void onTimeSelect(String first, String second) {
    // The first and second arguments keep their positions, so swapping them here would swap them
    // in the activity.
    activity.onPeriodSelected(first, second);
  }
}
