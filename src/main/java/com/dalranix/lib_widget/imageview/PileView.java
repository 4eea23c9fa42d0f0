/*
 * Lays the children out in one row and sizes itself to fit that row plus padding. Each child after
 * the first starts two thirds of the previous child's width further right, so it covers that
 * child's right third. onMeasure adds up widths with the same two-thirds step that onLayout uses
 * to move along the row.
 */
package com.dalranix.lib_widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of avatars laid over each other: each child covers the right third of the one before.
 */
public class PileView extends ViewGroup {

    public PileView(Context context) {
        super(context);
    }

    public PileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The first child counts in full and each later one adds two thirds of its width,
            // rounded down: three 90px children give 90 + 60 + 60 = 210, and a 100px child adds
            // 66.
            width += i == 0 ? child.getMeasuredWidth() : child.getMeasuredWidth() * 2 / 3;
            height = Math.max(height, child.getMeasuredHeight());
        }
        // resolveSize fits the padded total to the parent's measure spec.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            // The next child starts two thirds across this one; with 90px children the lefts are
            // 0, 60 and 120 past the left padding, and the last right edge is 210.
            left += child.getMeasuredWidth() * 2 / 3;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
