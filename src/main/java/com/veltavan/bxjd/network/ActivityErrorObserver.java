/*
 * On error, the parent RxObserver's handling runs first, then the screen's progress dialog is
 * closed and an error message is shown. Successful values only go to the parent.
 */
package com.veltavan.bxjd.network;

import android.app.Activity;

import com.example.webdemo.RxObserver;
import com.example.webdemo.a.DefaultErrorResult;
import com.veltavan.bxjd.view.base.BaseActivity;

/**
  * 封装一个 <code>Subscriber</code>，错误的时候关闭 <code>ProgressDialog</code>，并调用 <code>showErrorMessage</code>
  * 显示错误信息.
  *
  */
public class ActivityErrorObserver<T> extends  RxObserver<T> {
	protected BaseActivity mActivity;

	public ActivityErrorObserver(Activity activity) {
		// Needs a BaseActivity or null; any other Activity type fails this cast when the observer
		// is built.
		mActivity = (BaseActivity)activity;
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		if (mActivity != null) {
			mActivity.closeProgress();
			mActivity.showErrorMessage(new DefaultErrorResult((Exception) e));
		}
	}

	@Override
	public void onNext(T t) {
		super.onNext(t);
	}
}
