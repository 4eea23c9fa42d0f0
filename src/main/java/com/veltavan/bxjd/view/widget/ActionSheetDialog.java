/*
 * A bottom sheet with a call row and a cancel row; tapping call hands the set number to the
 * listener, and either tap closes the sheet.
 */
package com.veltavan.bxjd.view.widget;

import android.content.Context;
import android.widget.TextView;


/**
 * 拨打电话: a sheet at the bottom offering to call the insurer's phone number, or cancel.
 */
public class ActionSheetDialog extends BottomSheetDialog {

    public interface ActionSheetListener {
        void onCallPhone(String phone);
    }

    private final TextView phoneView;
    private ActionSheetListener listener;
    private String phone;

    public ActionSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The call row is kept so setPhone can rewrite it; without a listener or a number a tap
        // only closes the sheet.
        phoneView = addItem("呼叫", "#2F80ED", v -> {
            if (listener != null && phone != null) {
                listener.onCallPhone(phone);
            }
            dismiss();
        });
        addItem("取消", "#333333", v -> dismiss());
    }

    public void setListener(ActionSheetListener listener) {
        this.listener = listener;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // E.g. setPhone("123") shows "呼叫 123".
        phoneView.setText("呼叫 " + phone);
    }
}
