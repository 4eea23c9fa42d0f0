/*
 * Text footer that reports the load-more state of a SwipeToLoadLayout list. Each trigger callback
 * replaces the label, while onRelease and onReset change nothing, so the last text set stays
 * visible.
 */
package com.dalranix.lib_widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

public class LoadMoreFooterView extends TextView implements SwipeLoadMoreTrigger, SwipeTrigger {

    private Context mContext;

    public LoadMoreFooterView(Context context) {
        super(context);

        mContext = context;
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
    }

    @Override
    public void onLoadMore() {
        setText("正在加载数据");
    }

    @Override
    public void onPrepare() {
        setText("正在加载数据");
    }

    /**
     * Each move resets the pull prompt, replacing the text that onPrepare set.
     */
    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        setText("上拉加载数据");
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {
        setText("数据加载完成");
    }

    @Override
    public void onReset() {

    }
}
