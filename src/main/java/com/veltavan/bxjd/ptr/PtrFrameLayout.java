/*
 * A FrameLayout that turns a downward drag on its content into a refresh gesture. PtrIndicator
 * holds the pull distance. moveTo() updates it, applyPosition() translates the header and content
 * from it, and every registered PtrUIHandler is told the new position and status. Status goes from
 * INIT to PREPARE when a pull or autoRefresh starts, to LOADING in beginRefresh(), to COMPLETE in
 * refreshComplete(), and back to INIT when the return animation ends. dispatchTouchEvent() decides
 * when a drag becomes a pull and from then on keeps the moves from the children.
 */
package com.veltavan.bxjd.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.veltavan.bxjd.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container. Its content is the child given in the layout; the header set in
 * code sits above it. Pulling the content down from its top past the header's height and letting
 * go starts the PtrHandler's refresh; refreshComplete() slides everything back.
 */
public class PtrFrameLayout extends FrameLayout {

    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    private View header;
    private View content;
    private PtrHandler ptrHandler;
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private final PtrIndicator indicator = new PtrIndicator();
    private byte status = PTR_STATUS_INIT;

    private boolean pinContent;
    private boolean keepHeaderWhenRefresh = true;
    private boolean disableWhenHorizontalMove;
    /**
     * -1 means no explicit offset, and offsetToKeep() then falls back to the header's height.
     */
    private int offsetToKeepHeaderWhileLoading = -1;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    /**
     * True from the move that starts a pull until release, or until the header is pushed back to
     * 0.
     */
    private boolean pulling;
    /**
     * Set once a drag is judged horizontal, and it stays set until the next ACTION_DOWN, blocking
     * pulls for the rest of that gesture.
     */
    private boolean horizontalMove;
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // The last inflated child is the content; the header is added later through
            // setHeaderView and so does not take this slot.
            content = getChildAt(getChildCount() - 1);
        }
    }

    public void setHeaderView(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (header instanceof PtrUIHandler) {
            addPtrUIHandler((PtrUIHandler) header);
        }
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (!uiHandlers.contains(handler)) {
            uiHandlers.add(handler);
        }
    }

    /** Whether the content stays put while the header slides over it. */
    public void setPinContent(boolean pinContent) {
        this.pinContent = pinContent;
    }

    public void setHeaderPinnedEnabled(boolean pinned) {
        setPinContent(pinned);
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        keepHeaderWhenRefresh = keep;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        disableWhenHorizontalMove = disable;
    }

    public void setOffsetToKeepHeaderWhileLoading(int offset) {
        offsetToKeepHeaderWhileLoading = offset;
    }

    private int headerHeight() {
        return header == null ? 0 : header.getMeasuredHeight();
    }

    /** How far the content must be pulled for a refresh. */
    public int getOffsetToRefresh() {
        return headerHeight();
    }

    private int offsetToKeep() {
        return offsetToKeepHeaderWhileLoading >= 0 ? offsetToKeepHeaderWhileLoading : headerHeight();
    }

    public boolean isRefreshing() {
        return status == PTR_STATUS_LOADING;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyPosition();
    }

    private void applyPosition() {
        int posY = indicator.getCurrentPosY();
        if (header != null) {
            // The header's bottom edge follows the pull: with a 120px header and posY 50, the
            // header moves to -70 and shows its lower 50px, while the content moves to 50 unless
            // pinned.
            header.setTranslationY(posY - headerHeight());
        }
        if (content != null) {
            content.setTranslationY(pinContent ? 0 : posY);
        }
    }

    private void moveTo(int posY, boolean underTouch) {
        // Clamped so a fast upward move cannot push the header past its hidden position.
        indicator.setCurrentPos(Math.max(0, posY));
        applyPosition();
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIPositionChange(this, underTouch, status, indicator);
        }
    }

    private void animateTo(int posY, Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(indicator.getCurrentPosY(), posY);
        animator.setDuration(200);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue(), false));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            // ValueAnimator.cancel() also calls onAnimationEnd, so this flag keeps end from
            // running for an interrupted animation, such as reset() when a new pull or animation
            // takes over.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (end != null && !cancelled) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void beginRefresh() {
        status = PTR_STATUS_LOADING;
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIRefreshBegin(this);
        }
        // The header settles at the keep offset and stays visible while loading, or slides away at
        // once if keepHeaderWhenRefresh is false.
        animateTo(keepHeaderWhenRefresh ? offsetToKeep() : 0, null);
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    /** Starts a refresh as if the user had pulled. */
    public void autoRefresh() {
        if (status == PTR_STATUS_LOADING) {
            return;
        }
        prepare();
        beginRefresh();
    }

    private void prepare() {
        status = PTR_STATUS_PREPARE;
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIRefreshPrepare(this);
        }
    }

    public void refreshComplete() {
        // Returns early only when not loading and already at rest; a displaced header outside
        // LOADING is still animated back through COMPLETE.
        if (status != PTR_STATUS_LOADING) {
            if (indicator.getCurrentPosY() == 0) {
                return;
            }
        }
        status = PTR_STATUS_COMPLETE;
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIRefreshComplete(this);
        }
        // reset() returns the status to INIT only when this animation finishes; if a pull
        // interrupts it, the status stays as the pull leaves it.
        animateTo(0, this::reset);
    }

    private void reset() {
        status = PTR_STATUS_INIT;
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIReset(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Working in dispatchTouchEvent lets the layout see every event, including ones a child
        // would otherwise consume.
        if (!isEnabled() || content == null || header == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                pulling = false;
                horizontalMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is the step since the previous event, while the horizontal and downward
                // checks measure from the ACTION_DOWN point.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (!pulling) {
                    float dx = Math.abs(ev.getX() - downX);
                    if (disableWhenHorizontalMove && !horizontalMove && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                        horizontalMove = true;
                    }
                    boolean down = ev.getY() - downY > touchSlop;
                    // A pull starts when the drag is not horizontal and nothing is loading, and
                    // either the header is already partly out (posY > 0, as during a return
                    // animation) or the finger has moved down past the slop and the PtrHandler, if
                    // there is one, allows it.
                    if (!horizontalMove && status != PTR_STATUS_LOADING && (indicator.getCurrentPosY() > 0
                            || down && (ptrHandler == null || ptrHandler.checkCanDoRefresh(this, content, header)))) {
                        pulling = true;
                        if (animator != null) {
                            animator.cancel();
                        }
                        if (status == PTR_STATUS_INIT) {
                            prepare();
                        }
                        // Children get a cancel copy of this event so they drop their own gesture,
                        // such as a scroll or a press, before the layout takes over the moves.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (pulling) {
                    // The header moves half the finger's step, so a 30px downward move adds 15px.
                    moveTo(indicator.getCurrentPosY() + (int) (dy / 2), true);
                    // Pushed back to the top while moving up, the pull ends and status returns to
                    // INIT, so later moves are checked afresh and reach the children unless a new
                    // pull starts.
                    if (indicator.getCurrentPosY() == 0 && dy < 0) {
                        pulling = false;
                        reset();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // Releasing at or past the header height refreshes: with a 120px header, a
                    // release at 130 starts a refresh, and one at 100 animates back to 0.
                    if (indicator.getCurrentPosY() >= getOffsetToRefresh()) {
                        beginRefresh();
                    } else {
                        animateTo(0, this::reset);
                    }
                    // The release is consumed, so children that were already sent a cancel see no
                    // ACTION_UP.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
