/*
 * Defers the first loadData of a paged fragment until its view is ready and it is visible to the
 * user. The call that completes both conditions loads once, and lazyLoad(true) can reload whenever
 * both hold.
 */
package com.veltavan.bxjd.view.base;

import android.os.Bundle;

public abstract class BasePageLazyFragment extends BasePageFragment {

	/**
	 * view是否创建
	 */
	protected boolean viewCreated;

	/**
	 * 是否可见
	 */
	protected boolean visibleToUser;

	/**
	 * 是否已加载
	 */
	protected boolean lazyLoaded;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		// super runs first and attaches the refresh and load-more listeners, so they are in place
		// before any lazy load.
		super.onActivityCreated(savedInstanceState);
		viewCreated = true;
		tryLazyLoad();
	}

	/**
	 * @param isVisibleToUser true:可见
	 */
	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		visibleToUser = isVisibleToUser;
		tryLazyLoad();
	}

	public boolean tryLazyLoad() {
		return lazyLoad(false);
	}

	/**
	 * 懒加载
	 *
	 * @param ignoreState 是否忽略状态
	 * @return 是否加载
	 */
	public boolean lazyLoad(boolean ignoreState) {
		// A tab created while hidden does not load. When the user reaches it, the visibility hint
		// turns true and loadData runs.
		if (visibleToUser && viewCreated && (!lazyLoaded || ignoreState)) {
			loadData();
			lazyLoaded = true;
			return true;
		}
		return false;
	}
}
