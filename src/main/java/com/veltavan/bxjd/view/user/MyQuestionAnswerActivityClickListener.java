/*
 * Forwards each click on its view to MyQuestionAnswerActivity.onBackClick, after first handing the
 * listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MyQuestionAnswerActivityClickListener implements View.OnClickListener {
  private final MyQuestionAnswerActivity activity;

  private MyQuestionAnswerActivityClickListener(MyQuestionAnswerActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call builds a new listener, and because the constructor is private this is the only way
   * to get one.
   */
  public static View.OnClickListener create(MyQuestionAnswerActivity activity) {
    return new MyQuestionAnswerActivityClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
