package com.dalranix.lib_widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside a shape (roundPath) with an optional border along borderPath.
 * Subclasses give the shape for the current size.
 */
public abstract class AbsRoundImageView extends ImageView {

    protected final Path roundPath = new Path();
    protected final Path borderPath = new Path();
    protected float borderWidth;
    protected int borderColor = Color.WHITE;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AbsRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The border is off (width 0) unless a subclass sets one. */
    protected void initAttrs(AttributeSet attrs) {
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    protected abstract void initRoundPath();

    protected abstract void initBorderPath();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initRoundPath();
        initBorderPath();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(roundPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawPath(borderPath, borderPaint);
        }
    }
}
