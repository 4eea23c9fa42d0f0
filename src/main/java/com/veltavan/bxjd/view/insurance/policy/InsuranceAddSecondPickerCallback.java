package com.veltavan.bxjd.view.insurance.policy;

final class InsuranceAddSecondPickerCallback implements com.bigkoo.pickerview.b_2.a_2 {
  private final InsuranceAddSecondActivity activity;

  private InsuranceAddSecondPickerCallback(InsuranceAddSecondActivity activity) {
    this.activity = activity;
  }

  public static com.bigkoo.pickerview.b_2.a_2 create(
      InsuranceAddSecondActivity activity) {
    return new InsuranceAddSecondPickerCallback(activity);
  }

  @Override
  public void a(String first, String second) {
    // Both strings go to onPeriodSelected in the order received; no null or empty check is made
    // here.
    activity.onPeriodSelected(first, second);
  }
}
