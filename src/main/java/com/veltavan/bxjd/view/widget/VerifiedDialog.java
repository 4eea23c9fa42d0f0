/*
 * Result dialog with a state icon, a title, a message and one confirm button. onCreate inflates
 * the layout, makes the dialog non-cancelable and binds the views, so setTitle, setContent,
 * setSureText and setState need it to have run. The button reaches onSureClick through
 * SureClickListener, which calls onSure on the listener when one is set. Closing the dialog is
 * left to that listener.
 */
package com.veltavan.bxjd.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;

public class VerifiedDialog extends Dialog {

    protected Context context;
    private ImageView imageView;
    private TextView titleView;
    private TextView contentView;
    private TextView sureButton;

    private VerifiedDialogListener listener;

    public VerifiedDialog(Context context) {
        super(context);
        this.context = context;
    }

    public VerifiedDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * The cancelable argument is overridden when onCreate calls setCancelable(false).
     */
    public VerifiedDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public void setVerifiedListener(VerifiedDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_verified, null);
        setContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back presses and outside touches cannot close it, so it has to be dismissed from code.
        setCancelable(false);
        imageView = (ImageView) layout.findViewById(R.id.iv_state);
        titleView = (TextView) layout.findViewById(R.id.tv_title);
        contentView = (TextView) layout.findViewById(R.id.tv_content);
        sureButton = (TextView) layout.findViewById(R.id.tv_sure);
        sureButton.setOnClickListener(SureClickListener.create(this));
    }

    void onSureClick(View v) {
        if (listener != null) {
            listener.onSure();
        }
    }

    /**
     * A String argument selects this overload, which writes the layout's title view instead of the
     * window title.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setSureText(String str) {
        sureButton.setText(str);
    }

    public void setState(int state) {
        // 1, 2 and 3 choose the success, unsuccessful and error icons; any other value leaves the
        // current image unchanged.
        switch (state) {
            case 1:
                imageView.setImageResource(R.drawable.consultant_success);
                break;
            case 2:
                imageView.setImageResource(R.drawable.consultant_unsuccess);
                break;
            case 3:
                imageView.setImageResource(R.drawable.consultant_error);
                break;
        }
    }

    public interface VerifiedDialogListener {
        void onSure();
    }

}
