/*
 * RxJava consumer that casts each emitted value to LoginResult and passes it to the web view
 * callback handler's onLoginResult. Any other type throws ClassCastException. Instances come only
 * from create.
 */
package com.veltavan.bxjd.view.base;

import com.veltavan.bxjd.network.result.user.LoginResult;

final class BaseWebViewLoginConsumer implements io.reactivex.functions.Consumer {
  private final BaseWebViewActivity.WebViewCallbackHandler handler;

  private BaseWebViewLoginConsumer(BaseWebViewActivity.WebViewCallbackHandler handler) {
    this.handler = handler;
  }

  public static io.reactivex.functions.Consumer create(BaseWebViewActivity.WebViewCallbackHandler handler) {
    return new BaseWebViewLoginConsumer(handler);
  }

  @Override
  public void accept(Object v) throws Exception {
    handler.onLoginResult((LoginResult) v);
  }
}
