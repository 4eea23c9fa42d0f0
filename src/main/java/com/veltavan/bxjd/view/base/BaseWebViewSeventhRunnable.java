/*
 * Runnable that asks the web view callback handler to start login when run. Instances come from
 * create.
 */
package com.veltavan.bxjd.view.base;

final class BaseWebViewSeventhRunnable implements Runnable {
  private final BaseWebViewActivity.WebViewCallbackHandler handler;

  private BaseWebViewSeventhRunnable(BaseWebViewActivity.WebViewCallbackHandler handler) {
    this.handler = handler;
  }

  public static Runnable create(BaseWebViewActivity.WebViewCallbackHandler handler) {
    return new BaseWebViewSeventhRunnable(handler);
  }

  @Override
  public void run() {
    handler.login();
  }
}
