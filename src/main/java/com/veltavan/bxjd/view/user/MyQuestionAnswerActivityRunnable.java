/*
 * Runnable that calls MyQuestionAnswerActivity.setupTabMargins each time it runs, on the activity
 * supplied to create.
 */
package com.veltavan.bxjd.view.user;

final class MyQuestionAnswerActivityRunnable implements Runnable {
  private final MyQuestionAnswerActivity activity;

  private MyQuestionAnswerActivityRunnable(MyQuestionAnswerActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MyQuestionAnswerActivity activity) {
    return new MyQuestionAnswerActivityRunnable(activity);
  }

  @Override
  public void run() {
    // Each run makes the call again, since no state is kept between runs.
    activity.setupTabMargins();
  }
}
