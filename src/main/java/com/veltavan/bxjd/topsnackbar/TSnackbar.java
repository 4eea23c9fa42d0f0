package com.veltavan.bxjd.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;

/**
 * A snackbar shown at the top of the screen. Its message view carries the id snackbar_text.
 * SnackbarManager queues it, so one shows at a time; duration -1 short, 0 long, -2 until
 * dismissed, a positive value in ms.
 */
public class TSnackbar {

    private final ViewGroup parent;
    private final FrameLayout view;
    private final TextView textView;
    private int duration;

    private final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void onShow() {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            SnackbarManager.getInstance().onShown(this);
        }

        @Override
        public void onDismiss(int event) {
            parent.removeView(view);
            SnackbarManager.getInstance().onDismissed(this);
        }
    };

    private TSnackbar(ViewGroup parent) {
        this.parent = parent;
        Context context = parent.getContext();
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.parseColor("#323232"));
        textView = new TextView(context);
        textView.setId(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        view.addView(textView);
    }

    /**
     * view: any view of the screen; the snackbar goes into the nearest FrameLayout at or above it.
     */
    public static TSnackbar make(View view, String text, int duration) {
        ViewGroup parent = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                parent = (ViewGroup) current;
                break;
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        TSnackbar snackbar = new TSnackbar(parent);
        snackbar.textView.setText(text);
        snackbar.duration = duration;
        return snackbar;
    }

    /** There is no action button; the colour goes to the message text. */
    public TSnackbar setActionTextColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    public View getView() {
        return view;
    }

    public void show() {
        SnackbarManager.getInstance().show(duration, managerCallback);
    }

    public void dismiss() {
        SnackbarManager.getInstance().dismiss(managerCallback, 0);
    }
}
