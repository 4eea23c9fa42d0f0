/*
 * Runnable that calls MyAttentionActivity.setupTabMargins, whenever it is run, on the activity
 * given to create.
 */
package com.veltavan.bxjd.view.user;

final class MyAttentionActivityRunnable implements Runnable {
  private final MyAttentionActivity activity;

  private MyAttentionActivityRunnable(MyAttentionActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a new instance on each call.
   */
  public static Runnable create(MyAttentionActivity activity) {
    return new MyAttentionActivityRunnable(activity);
  }

  @Override
  public void run() {
    activity.setupTabMargins();
  }
}
