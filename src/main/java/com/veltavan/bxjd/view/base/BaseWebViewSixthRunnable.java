/*
 * Runnable that asks the web view callback handler to refresh the page when run. Instances come
 * from create.
 */
package com.veltavan.bxjd.view.base;

final class BaseWebViewSixthRunnable implements Runnable {
  private final BaseWebViewActivity.WebViewCallbackHandler handler;

  private BaseWebViewSixthRunnable(BaseWebViewActivity.WebViewCallbackHandler handler) {
    this.handler = handler;
  }

  public static Runnable create(BaseWebViewActivity.WebViewCallbackHandler handler) {
    return new BaseWebViewSixthRunnable(handler);
  }

  @Override
  public void run() {
    handler.refreshPage();
  }
}
