/*
 * Runnable that asks the web view callback handler to start sharing when run. Instances come from
 * create.
 */
package com.veltavan.bxjd.view.base;

final class BaseWebViewFourthRunnable implements Runnable {
  private final BaseWebViewActivity.WebViewCallbackHandler handler;

  private BaseWebViewFourthRunnable(BaseWebViewActivity.WebViewCallbackHandler handler) {
    this.handler = handler;
  }

  public static Runnable create(BaseWebViewActivity.WebViewCallbackHandler handler) {
    return new BaseWebViewFourthRunnable(handler);
  }

  @Override
  public void run() {
    handler.share();
  }
}
