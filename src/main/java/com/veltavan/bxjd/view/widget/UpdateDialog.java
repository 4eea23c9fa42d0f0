/*
 * Dialog with a title, a message and two buttons, configured through chainable setters. Views are
 * bound only in onCreate, which runs when the dialog is first created or shown, so the setters
 * that touch views need that to have happened; setCancelableFlag and setUpdateListener do not.
 * Button clicks travel through LeftClickListener and RightClickListener to onLeftClick and
 * onRightClick. Those call left or right on a ConfirmDialog.ConfirmDialogListener when one is set.
 */
package com.veltavan.bxjd.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;

public class UpdateDialog extends Dialog {

    protected Context context;
    /**
     * Bound to tv_title; setTitle, setTitleCentered and setTitleVisible all act on it.
     */
    private TextView leftView;
    private TextView contentView;
    private TextView leftButton;
    private TextView rightButton;
    private View dividerView;

    /**
     * Null until setUpdateListener is called; the click methods skip the callback while it is
     * null.
     */
    private ConfirmDialog.ConfirmDialogListener listener;

    public UpdateDialog(Context context) {
        // The one-argument constructor always applies the MyDialog theme.
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setUpdateListener(ConfirmDialog.ConfirmDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        // Wrap-content parameters let the dialog size itself to the inflated layout.
        setContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        leftView = (TextView) layout.findViewById(R.id.tv_title);
        contentView = (TextView) layout.findViewById(R.id.tv_content);
        leftButton = (TextView) layout.findViewById(R.id.tv_left);
        rightButton = (TextView) layout.findViewById(R.id.tv_right);
        dividerView = layout.findViewById(R.id.view_line);

        leftButton.setOnClickListener(LeftClickListener.create(this));
        rightButton.setOnClickListener(RightClickListener.create(this));
    }

    void onLeftClick(View v) {
        if (listener != null) {
            listener.left();
        }
    }

    void onRightClick(View v) {
        if (listener != null) {
            listener.right();
        }
    }

    /**
     * Wraps setCancelable so it can sit in a setter chain.
     */
    public UpdateDialog setCancelableFlag(boolean flag) {
        setCancelable(flag);
        return this;
    }

    public UpdateDialog setTitle(String s) {
        leftView.setText(s);
        return this;
    }

    public UpdateDialog setContent(String s) {
        contentView.setText(s);
        return this;
    }

    public UpdateDialog setLeftText(String s) {
        leftButton.setText(s);
        return this;
    }

    public UpdateDialog setRightText(String s) {
        rightButton.setText(s);
        return this;
    }

    public UpdateDialog setTitleCentered() {
        leftView.setGravity(Gravity.CENTER);
        return this;
    }

    public UpdateDialog setContentCentered() {
        // Replaces the view's layout parameters with match-parent width so that centring the text
        // has the full row to work in.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity=Gravity.CENTER;
        contentView.setLayoutParams(params);
        contentView.setGravity(Gravity.CENTER);
        return this;
    }

    public UpdateDialog setTitleVisible(boolean flag) {
        if (flag) {
            leftView.setVisibility(View.VISIBLE);
        } else {
            leftView.setVisibility(View.GONE);
        }
        return this;
    }


    /**
     * Only the right button and the divider are toggled; with false, the left button remains as a
     * single button.
     */
    public UpdateDialog setButtonsVisible(boolean flag) {
        if (flag) {
            dividerView.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        }
        return this;
    }

    public UpdateDialog setLeftTextColor(int id) {
        // Takes a color resource id and resolves it through the context's resources at call time.
        leftButton.setTextColor(context.getResources().getColor(id));
        return this;
    }

    public UpdateDialog setRightTextColor(int id) {
        rightButton.setTextColor(context.getResources().getColor(id));
        return this;
    }

    public interface UpdateDialogListener {
        void onLeft();

        void onRight();
    }
}
