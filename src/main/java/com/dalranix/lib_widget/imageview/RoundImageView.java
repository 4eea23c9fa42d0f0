/*
 * Clips the image to a rectangle the size of the view with rounded corners. The border is a
 * rounded rectangle with the same corner radius, set in from the edges by half the border width.
 * Both paths are rebuilt whenever the size changes.
 */
package com.dalranix.lib_widget.imageview;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * An image with rounded corners (6dp).
 */
public class RoundImageView extends AbsRoundImageView {

    private final float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
        // Converts 6dp to pixels: on a density-2 screen the radius is 12px.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void initRoundPath() {
        roundPath.reset();
        roundPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void initBorderPath() {
        borderPath.reset();
        // A stroke is centred on its path, so this inset keeps the whole border inside the view: a
        // 4px border follows a rectangle from 2 to width-2.
        float half = borderWidth * 0.5f;
        borderPath.addRoundRect(new RectF(half, half, getWidth() - half, getHeight() - half), radius, radius, Path.Direction.CW);
    }
}
