/*
 * Adapts JPush's alias callback to UserObserver: gotResult passes the result code, alias and tag
 * set unchanged to onAliasResult. That method continues the login chain only when the code is 0.
 */
package com.veltavan.bxjd.view.login;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Lambda for JPush callback.
 */
final class AliasCallback implements TagAliasCallback {
  private final AssociatedPhoneSecondActivity.UserObserver observer;
  private AliasCallback(AssociatedPhoneSecondActivity.UserObserver observer) {
    this.observer = observer;
  }

  public static TagAliasCallback create(AssociatedPhoneSecondActivity.UserObserver observer) {
    return new AliasCallback(observer);
  }

  @Override
  public void gotResult(int code, String alias, Set set) {
    observer.onAliasResult(code, alias, set);
  }
}
