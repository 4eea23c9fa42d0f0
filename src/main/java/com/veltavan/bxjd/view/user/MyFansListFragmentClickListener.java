/*
 * Forwards each click on its view to MyFansListFragment.onEmptyClick, after first handing the
 * listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MyFansListFragmentClickListener implements View.OnClickListener {
  private final MyFansListFragment fragment;

  private MyFansListFragmentClickListener(MyFansListFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MyFansListFragment fragment) {
    return new MyFansListFragmentClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // This runs before the fragment handler, so the agent call happens even if onEmptyClick
    // throws.
    VdsAgent.onClick(this, view);
    fragment.onEmptyClick(view);
  }
}
