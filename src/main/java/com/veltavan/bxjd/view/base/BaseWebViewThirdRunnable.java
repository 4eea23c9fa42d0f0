/*
 * Runnable that asks the web view callback handler to hide the title bar when run. Instances come
 * from create.
 */
package com.veltavan.bxjd.view.base;

final class BaseWebViewThirdRunnable implements Runnable {
  private final BaseWebViewActivity.WebViewCallbackHandler handler;

  private BaseWebViewThirdRunnable(BaseWebViewActivity.WebViewCallbackHandler handler) {
    this.handler = handler;
  }

  public static Runnable create(BaseWebViewActivity.WebViewCallbackHandler handler) {
    return new BaseWebViewThirdRunnable(handler);
  }

  @Override
  public void run() {
    handler.hideTitleBar();
  }
}
