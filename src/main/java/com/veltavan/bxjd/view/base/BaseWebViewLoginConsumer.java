package com.veltavan.bxjd.view.base;

import com.veltavan.bxjd.network.result.user.LoginResult;

/**
 * Casts each value to LoginResult and passes it to the handler. Other types throw
 * ClassCastException.
 */
final class BaseWebViewLoginConsumer implements b.a.f.g {
  private final BaseWebViewActivity.WebViewCallbackHandler handler;

  private BaseWebViewLoginConsumer(BaseWebViewActivity.WebViewCallbackHandler handler) {
    this.handler = handler;
  }

  public static b.a.f.g create(BaseWebViewActivity.WebViewCallbackHandler handler) {
    return new BaseWebViewLoginConsumer(handler);
  }

  @Override
  public void accept(Object v) throws Exception {
    handler.onLoginResult((LoginResult) v);
  }
}
