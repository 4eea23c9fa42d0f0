package com.veltavan.bxjd.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;

/**
 * 弹窗.
 */

public class ConfirmDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;
    private TextView leftView;
    private TextView rightView;

    private ConfirmDialogListener listener;

    /**
     * 上下文.
     */
    protected Context context;

    /**
     * 构造函数.
     */
    public ConfirmDialog(Context context) {
        // Uses the R.style.MyDialog theme by default.
        super(context, R.style.MyDialog);
        this.context = context;
    }

    /**
     * 构造函数.
     *
     * @param themeResId style样式.
     */
    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * 设置回调.
     *
     * @param listener 回调.
     */
    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up here, and onCreate runs only when the dialog is first shown or
        // created. The setter methods below must therefore be called after show() or create();
        // before that the view fields are null.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        this.setContentView(rootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = rootView.findViewById(R.id.tv_title);
        contentView = rootView.findViewById(R.id.tv_content);
        leftView = rootView.findViewById(R.id.tv_left);
        rightView = rootView.findViewById(R.id.tv_right);
        leftView.setOnClickListener(ConfirmLeftClickListener.create(this));
        rightView.setOnClickListener(ConfirmRightClickListener.create(this));
    }

    /**
     * Neither button dismisses the dialog; the listener must do so if needed. Without a listener,
     * taps do nothing.
     */
    void onLeft(View view) {
        if (listener != null) {
            listener.left();
        }
    }

    void onRight(View view) {
        if (listener != null) {
            listener.right();
        }
    }

    /**
     * Each setter returns this so calls can be chained after show().
     */
    public ConfirmDialog cancelable(boolean cancelable) {
        this.setCancelable(cancelable);
        return this;
    }

    public ConfirmDialog title(String title) {
        this.titleView.setText(title);
        return this;
    }

    public ConfirmDialog content(String content) {
        this.contentView.setText(content);
        return this;
    }

    public ConfirmDialog left(String left) {
        this.leftView.setText(left);
        return this;
    }

    public ConfirmDialog right(String right) {
        this.rightView.setText(right);
        return this;
    }

    public ConfirmDialog centerTitle() {
        this.titleView.setGravity(Gravity.CENTER);
        return this;
    }

    public ConfirmDialog centerContent() {
        this.contentView.setGravity(Gravity.CENTER);
        return this;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden title takes no space in the layout.
     */
    public ConfirmDialog titleVisible(boolean visible) {
        if (visible) {
            this.titleView.setVisibility(View.VISIBLE);
        } else {
            this.titleView.setVisibility(View.GONE);
        }
        return this;
    }

    public ConfirmDialog rightVisible(boolean visible) {
        if (visible) {
            this.rightView.setVisibility(View.VISIBLE);
        } else {
            this.rightView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * color is a color resource id, not an ARGB value; an unknown id makes getColor throw.
     */
    public ConfirmDialog leftColor(int color) {
        this.leftView.setTextColor(this.context.getResources().getColor(color));
        return this;
    }

    public ConfirmDialog rightColor(int color) {
        this.rightView.setTextColor(this.context.getResources().getColor(color));
        return this;
    }

    /**
     * 按钮回调.
     */
    public interface ConfirmDialogListener {

        void left();

        void right();

    }
}
