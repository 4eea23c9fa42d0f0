/*
 * Refresh header for PtrFrameLayout: it holds a single spinner that the frame's UI callbacks
 * drive. While the user pulls, onUIPositionChange sets the spinner's angle from the pull distance.
 * onUIRefreshBegin switches the spinner to endless spinning, and the prepare, complete and reset
 * callbacks switch it back to a still spinner.
 */
package com.veltavan.bxjd.ptr.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrUIHandler;
import com.veltavan.bxjd.ptr.indicator.PtrIndicator;
import com.utils.DensityUtils;

/**
 * Refresh header: a spinner that turns with the pull and spins while the list reloads.
 */
public class MaterialHeader extends FrameLayout implements PtrUIHandler {

    private final ProgressBar progress;

    public MaterialHeader(Context context) {
        super(context);
        // The spinner is 30dp square with 15dp padding above and below, so the header needs 60dp
        // of height, which is the offset CaseListActivity keeps open while loading.
        int size = DensityUtils.dp2px(context, 30);
        int padding = DensityUtils.dp2px(context, 15);
        setPadding(0, padding, 0, padding);
        progress = new ProgressBar(context);
        // The spinner starts as determinate so it stays still and only turns by the rotation that
        // onUIPositionChange sets.
        progress.setIndeterminate(false);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // Rotation goes back to 0 so the next pull starts from the upright angle.
        progress.setIndeterminate(false);
        progress.setRotation(0);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        progress.setIndeterminate(false);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        progress.setIndeterminate(true);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        progress.setIndeterminate(false);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // The angle is twice the pull distance in pixels. For example, a 90px pull turns the
        // spinner 180 degrees, and a 180px pull turns it one full circle.
        progress.setRotation(indicator.getCurrentPosY() * 2f);
    }
}
