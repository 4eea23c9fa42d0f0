/*
 * Text header that reports the pull-to-refresh state of a SwipeToLoadLayout list. Each trigger
 * callback replaces the label, while onRelease and onReset change nothing, so the last text set
 * stays visible.
 */
package com.dalranix.lib_widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

public class RefreshHeaderView extends TextView implements SwipeRefreshTrigger, SwipeTrigger {

    private Context mContext;

    public RefreshHeaderView(Context context) {
        super(context);

        mContext = context;
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
    }

    @Override
    public void onRefresh() {
        setText("正在获取数据");
    }

    /**
     * Only onRefresh and onComplete show distinct texts; onPrepare and onMove share the same pull
     * prompt.
     */
    @Override
    public void onPrepare() {
        setText("下拉刷新数据");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        setText("下拉刷新数据");
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {
        setText("获取数据完成");
    }

    @Override
    public void onReset() {

    }
}
