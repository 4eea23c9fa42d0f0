/*
 * Forwards each click on its view to MyAnswerListFragment.onEmptyClick, after first handing the
 * listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MyAnswerListFragmentClickListener implements View.OnClickListener {
  /**
   * Holds a fragment rather than an activity, and because the field is final one listener always
   * targets the same fragment.
   */
  private final MyAnswerListFragment fragment;

  private MyAnswerListFragmentClickListener(MyAnswerListFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MyAnswerListFragment fragment) {
    return new MyAnswerListFragmentClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    fragment.onEmptyClick(view);
  }
}
