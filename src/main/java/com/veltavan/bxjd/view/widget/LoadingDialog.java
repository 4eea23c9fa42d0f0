/*
 * Builds a modal loading indicator entirely in code: a vertical, centred box holding a spinner
 * above a white "加载中" label on a translucent dark fill, shown in the given dialog theme. Touches
 * outside the box do not cancel it.
 */
package com.veltavan.bxjd.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltavan.bxjd.R;

/**
 * 加载框: a spinner over the text "加载中", in the given dialog theme.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        // Without a theme argument, the R.style.MyDialog theme is used.
        this(context, R.style.MyDialog);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // These 40s are raw pixels, not dp, so the box's margin shrinks on denser screens.
        layout.setPadding(40, 40, 40, 40);
        layout.setBackgroundColor(Color.parseColor("#b0000000"));
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中");
        text.setTextColor(Color.WHITE);
        layout.addView(text);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        // Clearing the window background leaves only the layout's translucent box visible instead
        // of the theme's frame.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
