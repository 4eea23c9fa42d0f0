/*
 * Forwards each click on its view to MyAttentionListFragment.onEmptyClick, after first handing the
 * listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MyAttentionListFragmentClickListener implements View.OnClickListener {
  private final MyAttentionListFragment fragment;

  private MyAttentionListFragmentClickListener(MyAttentionListFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The private constructor makes this factory the only way in, and each call returns a separate
   * listener for the given fragment.
   */
  public static View.OnClickListener create(MyAttentionListFragment fragment) {
    return new MyAttentionListFragmentClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    fragment.onEmptyClick(view);
  }
}
