/*
 * Adapts ResultCallback so that a failure first runs the parent's onError2, then closes the
 * BaseActivity's progress dialog and shows an error message. onNext2 only delegates to the parent.
 */
package com.veltavan.bxjd.network;

import android.app.Activity;

import com.example.webdemo.ResultCallback;
import com.example.webdemo.a.DefaultErrorResult;
import com.veltavan.bxjd.view.base.BaseActivity;

/**
 * 封装一个 <code>Subscriber</code>，错误的时候关闭 <code>ProgressDialog</code>，并调用 <code>showErrorMessage</code>
 * 显示错误信息.
 *
 */
public class ActivityErrorSubscriber<T> extends ResultCallback<T> {
    protected BaseActivity activity;

    public ActivityErrorSubscriber(Activity activity) {
        this.activity = (BaseActivity) activity;
    }

    @Override
    public void onError2(Throwable e) {
        super.onError2(e);
        // A null activity skips the UI steps, so the callback still works with no screen attached.
        if (activity != null) {
            activity.closeProgress();
            activity.showErrorMessage(new DefaultErrorResult((Exception) e));
        }
    }

    @Override
    public void onNext2(T t) {
        super.onNext2(t);
    }
}
