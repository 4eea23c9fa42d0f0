/*
 * Global-layout listener that calls ConsultantVerifiedActivity.scrollAboveKeyboard with the same
 * two views on every layout pass of the tree it is registered on.
 */
package com.veltavan.bxjd.view.consultant;

import android.view.View;
import android.view.ViewTreeObserver;

final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final View first;

  private final View second;

  private ViewLayoutListener(View first, View second) {
    this.first = first;
    this.second = second;
  }

  /**
   * The pair is fixed at creation, so a different pair of views needs a new listener.
   */
  public static ViewTreeObserver.OnGlobalLayoutListener create(View first, View second) {
    return new ViewLayoutListener(first, second);
  }

  @Override
  public void onGlobalLayout() {
    ConsultantVerifiedActivity.scrollAboveKeyboard(first, second);
  }
}
