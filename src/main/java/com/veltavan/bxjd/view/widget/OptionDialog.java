/*
 * Builds a white, centred dialog in the given theme with a fixed booking message and one "去查看"
 * text button. A tap on the button goes to the OptionDialogListener, or dismisses the dialog when
 * no listener is set.
 */
package com.veltavan.bxjd.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 预约成功: the consultation was booked; "去查看" takes the user on (the listener decides where).
 */
public class OptionDialog extends Dialog {

    public interface OptionDialogListener {
        void onSelected();
    }

    /**
     * Null until setOnConfirmListener is called; each call replaces the previous listener.
     */
    private OptionDialogListener listener;

    public OptionDialog(Context context, int themeResId) {
        super(context, themeResId);
        // 20dp in pixels, for example 60 px at density 3.0, used as the same padding on every
        // side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setText("预约成功，顾问会尽快与您联系");
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layout.addView(message);
        TextView confirm = new TextView(context);
        confirm.setText("去查看");
        confirm.setTextColor(Color.parseColor("#2F80ED"));
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        confirm.setPadding(padding, padding, padding, 0);
        confirm.setOnClickListener(v -> {
            // With a listener set, the dialog stays open unless onSelected dismisses it.
            if (listener != null) {
                listener.onSelected();
            } else {
                dismiss();
            }
        });
        layout.addView(confirm);
        // Must come before setContentView, or requesting the feature fails once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
    }

    public void setOnConfirmListener(OptionDialogListener listener) {
        this.listener = listener;
    }
}
