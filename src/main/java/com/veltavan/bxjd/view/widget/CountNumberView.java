package com.veltavan.bxjd.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A number that counts up from 0 to its value in one second, written with a float format such
 * as "%1$01.0f".
 */
public class CountNumberView extends TextView {

    public CountNumberView(Context context) {
        super(context);
    }

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showNumber(int number, String format) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> setText(String.format(format, (Float) a.getAnimatedValue())));
        animator.start();
    }
}
