/*
 * Builds a vertical tab item in code: a 24 dp square icon above an 11 sp grey title, both centred.
 * setIcon and setTitle return the view itself, so a tab can be set up with chained calls.
 */
package com.veltavan.bxjd.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.DensityUtils;

/**
 * 底部导航的一个 tab: an icon above its title. The icon tells the selected tab apart.
 */
public class CustomTabView extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;

    public CustomTabView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = DensityUtils.dp2px(context, 24);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        titleView.setTextColor(Color.parseColor("#666666"));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The Integer is unboxed for setImageResource, so passing null throws a NullPointerException.
     */
    public CustomTabView setIcon(Integer iconRes) {
        iconView.setImageResource(iconRes);
        return this;
    }

    public CustomTabView setTitle(String title) {
        titleView.setText(title);
        return this;
    }
}
