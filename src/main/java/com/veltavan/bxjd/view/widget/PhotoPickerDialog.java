package com.veltavan.bxjd.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 选择照片: take a photo, pick one from the album, or cancel; the listener does each.
 */
public class PhotoPickerDialog extends Dialog {

    public interface PhotoPickerListener {

        void onTakePhoto();

        void onPickFromGallery();

        void onDismissDialog();
    }

    private PhotoPickerListener listener;

    public PhotoPickerDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(item(context, "拍照", v -> {
            if (listener != null) listener.onTakePhoto();
        }));
        layout.addView(item(context, "从相册选择", v -> {
            if (listener != null) listener.onPickFromGallery();
        }));
        layout.addView(item(context, "取消", v -> {
            if (listener != null) {
                listener.onDismissDialog();
            } else {
                dismiss();
            }
        }));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView item(Context context, String text, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setOnClickListener(listener);
        return view;
    }

    public void setListener(PhotoPickerListener listener) {
        this.listener = listener;
    }

    public void setPickerListener(PhotoPickerListener listener) {
        setListener(listener);
    }

    public void showDialog() {
        show();
    }

    public void showDialog(PhotoPickerListener listener) {
        setListener(listener);
        show();
    }

    public void showPopup() {
        show();
    }
}
