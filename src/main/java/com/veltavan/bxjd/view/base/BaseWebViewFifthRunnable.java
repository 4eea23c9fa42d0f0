/*
 * Runnable that asks the web view callback handler to close the page when run. Instances come from
 * create.
 */
package com.veltavan.bxjd.view.base;

final class BaseWebViewFifthRunnable implements Runnable {
  private final BaseWebViewActivity.WebViewCallbackHandler handler;

  private BaseWebViewFifthRunnable(BaseWebViewActivity.WebViewCallbackHandler handler) {
    this.handler = handler;
  }

  public static Runnable create(BaseWebViewActivity.WebViewCallbackHandler handler) {
    return new BaseWebViewFifthRunnable(handler);
  }

  @Override
  public void run() {
    handler.closePage();
  }
}
