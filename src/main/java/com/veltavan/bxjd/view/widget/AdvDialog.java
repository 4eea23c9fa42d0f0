/*
 * Builds its layout in code: a vertical column with a 280dp-wide picture and a "关闭" text below it
 * that closes the dialog. setImageUrl loads the picture with Glide, and setOnOpenListener decides
 * what a tap on the picture does.
 */
package com.veltavan.bxjd.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 首页广告弹窗: the ad's picture, which opens the ad, and a close button below it.
 */
public class AdvDialog extends Dialog {

    public interface OnAdvClickListener {
        void onAdvClick();
    }

    private final ImageView imageView;

    public AdvDialog(Context context, int themeResId) {
        super(context, themeResId);
        // 280dp in pixels, e.g. 840px on a density-3 screen; it is also the minimum height, so the
        // empty picture is at least square before loading.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = new ImageView(context);
        // With a fixed width and wrap-content height, the loaded picture's aspect ratio sets its
        // height.
        imageView.setAdjustViewBounds(true);
        imageView.setMinimumHeight(width);
        imageView.setBackgroundColor(Color.WHITE);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        layout.addView(imageView, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        // The padding is 30 raw pixels, not dp.
        close.setPadding(0, 30, 0, 30);
        close.setOnClickListener(v -> dismiss());
        layout.addView(close, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Android requires window features before any content is set, so this call must come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).into(imageView);
    }

    public void setOnOpenListener(View.OnClickListener listener) {
        // Replaces any earlier listener on the picture.
        imageView.setOnClickListener(listener);
    }
}
