/*
 * Runnable that asks the web view callback handler to show the title bar when run. Instances come
 * from create.
 */
package com.veltavan.bxjd.view.base;

final class BaseWebViewFirstRunnable implements Runnable {
  private final BaseWebViewActivity.WebViewCallbackHandler handler;

  private BaseWebViewFirstRunnable(BaseWebViewActivity.WebViewCallbackHandler handler) {
    this.handler = handler;
  }

  public static Runnable create(BaseWebViewActivity.WebViewCallbackHandler handler) {
    return new BaseWebViewFirstRunnable(handler);
  }

  @Override
  public void run() {
    handler.showTitleBar();
  }
}
