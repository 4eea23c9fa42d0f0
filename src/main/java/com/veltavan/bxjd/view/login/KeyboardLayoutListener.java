/*
 * Global layout listener that calls LoginActivity.adjustLayout with the two views it was built
 * with, in the same order. The call happens on every layout pass of the view tree it is registered
 * on.
 */
package com.veltavan.bxjd.view.login;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Lambda replacement for view listeners
 */
final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final View view;
  private final View otherView;

  private KeyboardLayoutListener(View view, View otherView) {
    this.view = view;
    this.otherView = otherView;
  }

  public static ViewTreeObserver.OnGlobalLayoutListener create(View
                                                                   view, View otherView) {
    return new KeyboardLayoutListener(view, otherView);
  }

  @Override
  public void onGlobalLayout() {
    LoginActivity.adjustLayout(view, otherView);
  }
}
