/*
 * Runnable that asks the web view callback handler to go back when run. Instances come from
 * create.
 */
package com.veltavan.bxjd.view.base;

final class BaseWebViewSecondRunnable implements Runnable {
  private final BaseWebViewActivity.WebViewCallbackHandler handler;

  private BaseWebViewSecondRunnable(BaseWebViewActivity.WebViewCallbackHandler handler) {
    this.handler = handler;
  }

  public static Runnable create(BaseWebViewActivity.WebViewCallbackHandler handler) {
    return new BaseWebViewSecondRunnable(handler);
  }

  @Override
  public void run() {
    handler.goBack();
  }
}
