/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout, not served by Maven Central).
 * Children: an optional header implementing SwipeRefreshTrigger (kept above the content), an
 * optional footer implementing SwipeLoadMoreTrigger (kept below it) and the content, the child
 * that is neither. Pulling the content down past the header height while it is scrolled to the
 * top starts a refresh; pulling it up past the footer height at its end starts loading more.
 * setRefreshing(true)/setLoadingMore(true) start the same from code; the listener then runs on
 * the next main-loop turn. setRefreshing(false)/setLoadingMore(false) put the content back.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int minDistance;
    private View header;
    private View footer;
    private View target;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean dragging;
    private float downY;
    private int offset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minDistance = (int) (48 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setRefreshing(boolean refreshing) {
        findChildren();
        if (refreshing) {
            if (!this.refreshing && !loadingMore && refreshEnabled) {
                // Here the header moves straight to the refresh position and calls onMove just
                // once. The library instead scrolls it there with an animation and calls onMove at
                // each step.
                trigger(header).onPrepare();
                startRefresh(true);
            }
        } else if (this.refreshing) {
            this.refreshing = false;
            trigger(header).onComplete();
            settle(0);
            trigger(header).onReset();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        findChildren();
        if (loadingMore) {
            if (!this.loadingMore && !refreshing && loadMoreEnabled) {
                trigger(footer).onPrepare();
                startLoadMore(true);
            }
        } else if (this.loadingMore) {
            this.loadingMore = false;
            trigger(footer).onComplete();
            settle(0);
            trigger(footer).onReset();
        }
    }

    private void startRefresh(boolean automatic) {
        refreshing = true;
        settle(refreshDistance());
        trigger(header).onMove(offset, true, automatic);
        trigger(header).onRelease();
        if (header instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) header).onRefresh();
        }
        handler.post(() -> {
            if (refreshing && onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        });
    }

    private void startLoadMore(boolean automatic) {
        loadingMore = true;
        settle(-loadMoreDistance());
        trigger(footer).onMove(offset, true, automatic);
        trigger(footer).onRelease();
        if (footer instanceof SwipeLoadMoreTrigger) {
            ((SwipeLoadMoreTrigger) footer).onLoadMore();
        }
        handler.post(() -> {
            if (loadingMore && onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        });
    }

    private int refreshDistance() {
        return header != null ? Math.max(header.getMeasuredHeight(), minDistance) : minDistance;
    }

    private int loadMoreDistance() {
        return footer != null ? Math.max(footer.getMeasuredHeight(), minDistance) : minDistance;
    }

    /** The header or footer callbacks, or no-ops when that child is missing. */
    private static SwipeTrigger trigger(View view) {
        if (view instanceof SwipeTrigger) {
            return (SwipeTrigger) view;
        }
        return new SwipeTrigger() {
            @Override public void onPrepare() { }
            @Override public void onMove(int y, boolean isComplete, boolean automatic) { }
            @Override public void onRelease() { }
            @Override public void onComplete() { }
            @Override public void onReset() { }
        };
    }

    /** Moves header, content and footer together by the given offset from rest. */
    private void settle(int newOffset) {
        // Offsets take effect at once, with no scrolling animation. The library animates the
        // header or footer into place and back again.
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /**
     * Header, footer and content are told apart by the interfaces they implement. The library
     * instead finds them by the view ids swipe_refresh_header, swipe_target and
     * swipe_load_more_footer.
     */
    private void findChildren() {
        header = null;
        footer = null;
        target = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshTrigger) {
                header = child;
            } else if (child instanceof SwipeLoadMoreTrigger) {
                footer = child;
            } else if (target == null) {
                target = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        findChildren();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeightSpec = child == target
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (target != null) {
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
    }

    private boolean canPullDown() {
        return refreshEnabled && !refreshing && !loadingMore && target != null && !target.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return loadMoreEnabled && !refreshing && !loadingMore && target != null && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    private void startDragIfPulled(float dy) {
        if (dragging) {
            return;
        }
        if (dy > touchSlop && canPullDown()) {
            dragging = true;
            trigger(header).onPrepare();
        } else if (dy < -touchSlop && canPullUp()) {
            dragging = true;
            trigger(footer).onPrepare();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(dy);
                if (dragging) {
                    settle((int) (dy / 2));
                    boolean pullingDown = offset > 0;
                    trigger(pullingDown ? header : footer).onMove(offset,
                            pullingDown ? offset >= refreshDistance() : -offset >= loadMoreDistance(), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release(event.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return true;
        }
    }

    private void release(boolean up) {
        if (up && offset >= refreshDistance()) {
            startRefresh(false);
        } else if (up && -offset >= loadMoreDistance()) {
            startLoadMore(false);
        } else {
            View trigger = offset > 0 ? header : footer;
            settle(0);
            trigger(trigger).onReset();
        }
    }
}
