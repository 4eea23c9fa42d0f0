/*
 * Pull-to-refresh header that switches between a static rotate image and a frame animation as the
 * refresh frame reports its stages. Construction inflates the crew_ptr_header layout into this
 * view, picks up both image views and the progress view's AnimationDrawable, then hides
 * everything. A pull shows the rotate image. A refresh start hides it and runs the animation,
 * completion shows a finished image, and reset hides both and stops the animation.
 */
package com.veltavan.bxjd.ptr;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.ptr.indicator.PtrIndicator;

public class CrewHeader extends FrameLayout implements PtrUIHandler
{

    private AnimationDrawable frameAnimation;

    private ImageView rotateView;

    private ImageView progressView;

    public CrewHeader(final Context context)
    {
        super(context);
        init(null);
    }

    public CrewHeader(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs);
    }

    public CrewHeader(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.crew_ptr_header, this);
        rotateView = (ImageView) headerView.findViewById(R.id.crew_header_rotate_view);
        progressView = (ImageView) headerView.findViewById(R.id.crew_header_rotate_view_progressbar);
        // The progress image's drawable in the layout must be an AnimationDrawable, or
        // construction fails with a ClassCastException; the same instance is reused for every
        // refresh.
        frameAnimation = (AnimationDrawable) progressView.getDrawable();
        resetViews();
    }

    private void resetViews() {
        hideRotateView();
        progressView.setVisibility(View.INVISIBLE);
        frameAnimation.stop();
    }

    private void hideRotateView() {
        rotateView.clearAnimation();
        rotateView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUIReset(final PtrFrameLayout frame) {
        resetViews();
    }

    @Override
    public void onUIRefreshPrepare(final PtrFrameLayout frame) {
        progressView.setVisibility(View.INVISIBLE);
        frameAnimation.stop();
        rotateView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        hideRotateView();
        // Needed because onUIRefreshComplete replaces the image with the finished drawable;
        // without restoring it here, a second refresh would show that static image instead of the
        // animation.
        progressView.setImageDrawable(frameAnimation);
        progressView.setVisibility(View.VISIBLE);
        frameAnimation.start();
    }

    @Override
    public void onUIRefreshComplete(final PtrFrameLayout frame) {
        // The animation is not stopped here; it stops later in onUIReset through resetViews.
        progressView.setImageResource(R.drawable.ptr_header_load_finish);
        hideRotateView();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, final boolean isUnderTouch, final byte status, final PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
    }
}
