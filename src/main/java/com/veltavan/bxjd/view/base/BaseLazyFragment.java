/*
 * Defers a fragment's data load until its view is ready (onActivityCreated) and it is visible to
 * the user (setUserVisibleHint). Whichever of the two arrives last triggers loadLazyData, and only
 * once. lazyLoad(true) can load again whenever both flags hold.
 */
package com.veltavan.bxjd.view.base;

import android.os.Bundle;
import android.view.View;

import com.github.moduth.uiframework.BaseFragment;

public abstract class BaseLazyFragment extends BaseFragment {

	/**
	 * view是否创建
	 */
	protected boolean viewCreated;

	protected boolean userVisible;

	public View rootView;

	protected boolean lazyLoaded;

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		viewCreated = true;
		tryLazyLoad();
	}

	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		userVisible = isVisibleToUser;
		tryLazyLoad();
	}

	public boolean tryLazyLoad() {
		return lazyLoad(false);
	}

	/**
	 * @return true代表执行loadLazyData方法
	 */
	public boolean lazyLoad(boolean force) {
		// For example, if the hint true arrives before onActivityCreated, the first attempt fails
		// on viewCreated and the second one loads.
		if (userVisible && viewCreated && (!lazyLoaded || force)) {
			loadLazyData();
			lazyLoaded = true;
			return true;
		}
		return false;
	}

	/**
	 * 延迟加载方法
	 */
	protected abstract void loadLazyData();
}
