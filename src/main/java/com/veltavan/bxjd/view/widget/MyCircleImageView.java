/*
 * An ImageView that clips whatever it draws to a circle centred in the view, with a radius of half
 * its shorter side.
 */
package com.veltavan.bxjd.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像: draws its image clipped to the largest circle that fits.
 */
public class MyCircleImageView extends ImageView {

    /**
     * One path is reused for every draw and reset each time, so no object is allocated inside
     * onDraw.
     */
    private final Path clip = new Path();

    public MyCircleImageView(Context context) {
        super(context);
    }

    public MyCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // For example, a 200 x 100 view gets centre (100, 50) and radius 50, so the image beyond
        // that circle is cut away.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Saving and restoring around the clip keeps the circle from limiting anything else drawn
        // later on the same canvas.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
