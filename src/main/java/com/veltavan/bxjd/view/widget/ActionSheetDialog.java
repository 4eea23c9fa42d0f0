package com.veltavan.bxjd.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 拨打电话: a sheet at the bottom offering to call the insurer's phone number, or cancel.
 */
public class ActionSheetDialog extends Dialog {

    public interface ActionSheetListener {
        void onCallPhone(String phone);
    }

    private final TextView phoneView;
    private ActionSheetListener listener;
    private String phone;

    public ActionSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        phoneView = new TextView(context);
        phoneView.setGravity(Gravity.CENTER);
        phoneView.setTextColor(Color.parseColor("#2F80ED"));
        phoneView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        phoneView.setText("呼叫");
        phoneView.setOnClickListener(v -> {
            if (listener != null && phone != null) {
                listener.onCallPhone(phone);
            }
            dismiss();
        });
        layout.addView(phoneView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        TextView cancel = new TextView(context);
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(Color.parseColor("#333333"));
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        layout.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setListener(ActionSheetListener listener) {
        this.listener = listener;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        phoneView.setText("呼叫 " + phone);
    }
}
