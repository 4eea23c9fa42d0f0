/*
 * Bottom popup holding a single button whose text and colour callers set. Pressing the button
 * calls the nested ConfirmDialogListener's onConfirm, and the popup itself stays open. show()
 * calls darkBg on the activity, and the dismiss listener calls reductionBg when the popup closes.
 * The button is wired in the constructor, so a listener can be attached at any time before the
 * tap.
 */
package com.veltavan.bxjd.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.base.BaseActivity;

/**
 * 底部按钮弹窗.
 */
public class ReportDialog extends PopupWindow {

    private BaseActivity activity;

    private View rootView;
    private TextView confirmButton;

    /**
     * This class's own nested listener type, separate from the one in ConfirmDialog.
     */
    private ConfirmDialogListener listener;

    /**
     * 构造函数.
     *
     * @param activity 当前Activity.
     */
    public ReportDialog(BaseActivity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.popup_edit, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        setContentView(rootView);
        setOnDismissListener(ReportDismissListener.create(this.activity));

        // btn_1 in popup_edit is the only view wired to a click handler.
        confirmButton = rootView.findViewById(R.id.btn_1);
        confirmButton.setOnClickListener(ReportConfirmClickListener.create(this));
    }

    /**
     * Does nothing when no listener is set. No dismiss happens here.
     */
    void onConfirm(View view) {
        if (this.listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * 显示.
     */
    public void show() {
        // A second call while the popup is showing does nothing, so darkBg runs once for each
        // opening.
        if (!isShowing()) {
            this.activity.darkBg();
            // The anchor is this popup's own rootView, not the activity's decor view used by the
            // selection popups.
            View parent = rootView;
            if (!(this instanceof PopupWindow)) {
                showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            } else {
                VdsAgent.showAtLocation((PopupWindow) this, parent, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * 底部按钮设置.
     */
    public void setButtonText(int res) {
        // res is a string resource id.
        this.confirmButton.setText(res);
    }

    /**
     * 文字颜色.
     *
     * @param res id.
     */
    public void setButtonTextColor(int res) {
        // res is a colour resource id, resolved against the activity through ContextCompat.
        this.confirmButton.setTextColor(ContextCompat.getColor(this.activity, res));
    }

    /**
     * 回调.
     */
    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    /**
     * 确定回调.
     */
    public interface ConfirmDialogListener {

        void onConfirm();

    }
}
