/*
 * Shows an image clipped to a circle with a circular border, supplying the parent's clip and
 * border paths. Measurement forces a square whose side is the larger measured dimension, and both
 * paths are centred on the current view size.
 */
package com.dalranix.lib_widget.imageview;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

public class CircleImageView extends AbsRoundImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain into this one, so initAttrs runs for every way the view is
     * constructed.
     */
    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.initAttrs(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The larger side wins, so a view measured at 120 by 80 becomes 120 by 120.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void initRoundPath() {
        roundPath.reset();

        int width = getWidth();
        int height = getHeight();
        float radius = Math.min(width, height) * 0.5f;
        roundPath.addCircle(width * 0.5f, height * 0.5f, radius, Path.Direction.CW);
    }

    @Override
    protected void initBorderPath() {
        borderPath.reset();

        float halfBorderWidth = borderWidth * 0.5f;

        int width = getWidth();
        int height = getHeight();
        float radius = Math.min(width, height) * 0.5f;
        // Insetting by half the border width keeps a stroke centred on the path inside the circle;
        // with radius 50 and border 4 the path radius is 48.
        borderPath.addCircle(width * 0.5f, height * 0.5f, radius - halfBorderWidth, Path.Direction.CW);
    }
}
