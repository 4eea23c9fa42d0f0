/*
 * Acts as an RxJava Consumer that pairs a string captured at creation with each emitted result. It
 * passes both to the detail activity's call-permission handler.
 */
package com.veltavan.bxjd.view.insurance.policy;

final class InsuranceDetailDateAcceptConsumer implements io.reactivex.functions.Consumer {
  private final InsuranceDetailActivity activity;
  private final String value;

  private InsuranceDetailDateAcceptConsumer(InsuranceDetailActivity activity, String value) {
    this.activity = activity;
    this.value = value;
  }

  public static io.reactivex.functions.Consumer create(InsuranceDetailActivity activity, String value) {
    return new InsuranceDetailDateAcceptConsumer(activity, value);
  }

  @Override
  public void accept(Object result) throws Exception {
    // The raw Consumer receives Object, and the result is cast to Boolean, so an emission of any
    // other type fails with ClassCastException.
    activity.onCallPermissionResult(value, (Boolean) result);
  }
}
