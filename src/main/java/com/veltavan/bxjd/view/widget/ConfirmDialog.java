/*
 * Centred dialog with title, message, close mark and left/right buttons, configured through
 * chained calls. Short setters such as title, content or leftColor write to the views at once, so
 * they need onCreate to have run. The set... setters only store values in fields and then call
 * apply. apply copies those fields onto the views and does nothing while the views are missing.
 * onCreate inflates the layout and runs apply last, so values stored before showing still appear.
 * Button clicks reach onLeft and onRight, which call the single listener.
 */
package com.veltavan.bxjd.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
    private TextView closeView;

    /**
     * The only receiver of button clicks. Every set...Listener alias replaces it through
     * setListener.
     */
    private ConfirmDialogListener listener;

    /** What the builder-style setters below ask for, applied when the views exist. */
    private String titleText;
    private String message;
    /**
     * False by default, so the close mark stays hidden unless setCloseVisible(true) is called.
     */
    private boolean showClose;
    /**
     * Once true it stays true: apply centres and bolds the title but never undoes either.
     */
    private boolean titleCentered;
    private String leftText;
    private String rightText;
    /**
     * The visibility flags default to true, so the title and both buttons show unless turned off.
     */
    private boolean showTitle = true;
    private boolean showLeft = true;
    private boolean showRight = true;
    /**
     * Colours already resolved to ARGB values. They are boxed so that null means the layout's own
     * colour is kept.
     */
    private Integer leftTextColor;
    private Integer rightTextColor;
    /**
     * When set before onCreate, this view replaces the whole standard layout.
     */
    private View customView;

    /**
     * 上下文.
     */
    protected Context context;

    /**
     * 构造函数.
     */
    public ConfirmDialog(Context context) {
        // R.style.MyDialog is the theme used when the caller gives none.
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
        if (customView != null) {
            // A caller's own content view brings its own buttons and listeners.
            this.setContentView(customView);
            // Returning here leaves titleView null, so apply and every set... call stay no-ops for
            // this dialog.
            return;
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        this.setContentView(rootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = rootView.findViewById(R.id.tv_title);
        contentView = rootView.findViewById(R.id.tv_content);
        leftView = rootView.findViewById(R.id.tv_left);
        rightView = rootView.findViewById(R.id.tv_right);
        closeView = rootView.findViewById(R.id.tv_close);
        // The close mark only dismisses the dialog and does not call the listener.
        closeView.setOnClickListener(v -> dismiss());
        leftView.setOnClickListener(ConfirmLeftClickListener.create(this));
        rightView.setOnClickListener(ConfirmRightClickListener.create(this));
        // Runs last so that values stored by set... calls before creation reach the new views.
        apply();
    }

    /**
     * Only forwards to the listener. The dialog stays open unless the listener dismisses it.
     */
    void onLeft(View view) {
        if (listener != null) {
            listener.left();
        }
    }

    /**
     * Same as onLeft, but for the right button.
     */
    void onRight(View view) {
        if (listener != null) {
            listener.right();
        }
    }

    /**
     * setCancelable decides whether the back key cancels the dialog. Returns this so calls can be
     * chained.
     */
    public ConfirmDialog cancelable(boolean cancelable) {
        this.setCancelable(cancelable);
        return this;
    }

    /**
     * Writes to the view directly, so onCreate must have run. The text is not stored in titleText,
     * so a later apply replaces it only when titleText is non-null.
     */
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

    /**
     * Writes to the view at once, so it needs the views from onCreate. The text is not stored in
     * rightText.
     */
    public ConfirmDialog right(String right) {
        this.rightView.setText(right);
        return this;
    }

    /**
     * Centres the title without setting titleCentered. apply never resets gravity, so the centring
     * stays.
     */
    public ConfirmDialog centerTitle() {
        this.titleView.setGravity(Gravity.CENTER);
        return this;
    }

    public ConfirmDialog centerContent() {
        this.contentView.setGravity(Gravity.CENTER);
        return this;
    }

    /**
     * Sets the view at once and also stores showTitle, so a later apply keeps the same visibility.
     */
    public ConfirmDialog titleVisible(boolean visible) {
        showTitle = visible;
        if (visible) {
            this.titleView.setVisibility(View.VISIBLE);
        } else {
            this.titleView.setVisibility(View.GONE);
        }
        return this;
    }

    public ConfirmDialog rightVisible(boolean visible) {
        showRight = visible;
        if (visible) {
            this.rightView.setVisibility(View.VISIBLE);
        } else {
            this.rightView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * color is a colour resource id resolved through the context's resources, not an ARGB value.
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
     * Only stores the flag. apply then shows or hides the title if the views exist; otherwise
     * onCreate does it.
     */
    public ConfirmDialog setTitleVisible(boolean visible) {
        showTitle = visible;
        return apply();
    }

    public ConfirmDialog showTitle(boolean visible) {
        return setTitleVisible(visible);
    }

    public ConfirmDialog setShowTitle(boolean visible) {
        return setTitleVisible(visible);
    }

    /**
     * A null title keeps whatever text the title view already has, because apply skips null
     * values.
     */
    public ConfirmDialog setTitleText(String title) {
        titleText = title;
        return apply();
    }

    /** The title as a heading: centred and bold. */
    public ConfirmDialog applyTitleStyle() {
        titleCentered = true;
        return apply();
    }

    /** A close mark in the corner, hidden unless asked for. */
    public ConfirmDialog setCloseVisible(boolean visible) {
        showClose = visible;
        return apply();
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return apply();
    }

    public ConfirmDialog setContent(String message) {
        return setMessage(message);
    }

    public ConfirmDialog setLeftText(String text) {
        leftText = text;
        return apply();
    }

    public ConfirmDialog setRightText(String text) {
        rightText = text;
        return apply();
    }

    /** Colours come either as "#rrggbb" text or as a colour resource id. */
    public ConfirmDialog setLeftTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as a
        // value with no leading '#'.
        leftTextColor = Color.parseColor(color);
        return apply();
    }

    public ConfirmDialog setLeftTextColor(int colorRes) {
        // The resource is resolved here, so the field stores the ARGB value, not the id.
        leftTextColor = context.getResources().getColor(colorRes);
        return apply();
    }

    public ConfirmDialog setRightTextColor(String color) {
        rightTextColor = Color.parseColor(color);
        return apply();
    }

    public ConfirmDialog setRightTextColor(int colorRes) {
        rightTextColor = context.getResources().getColor(colorRes);
        return apply();
    }

    public ConfirmDialog setLeftColor(int colorRes) {
        return setLeftTextColor(colorRes);
    }

    public ConfirmDialog setLeftColorRes(int colorRes) {
        return setLeftTextColor(colorRes);
    }

    public ConfirmDialog setRightColor(int colorRes) {
        return setRightTextColor(colorRes);
    }

    public ConfirmDialog setRightColorRes(int colorRes) {
        return setRightTextColor(colorRes);
    }

    /**
     * Gives both buttons the same colour resource. apply runs twice, and the second pass has both
     * colours set.
     */
    public ConfirmDialog setButtonTextColor(int colorRes) {
        setLeftTextColor(colorRes);
        return setRightTextColor(colorRes);
    }

    /** A single button is the right one alone. */
    public ConfirmDialog setSingleButton(boolean single) {
        // Passing true hides the left button, leaving only the right one, and showRight is left
        // untouched. Passing false brings the left button back.
        showLeft = !single;
        return apply();
    }

    public ConfirmDialog showSingleButton(boolean single) {
        return setSingleButton(single);
    }

    public ConfirmDialog setRightVisible(boolean visible) {
        showRight = visible;
        return apply();
    }

    public ConfirmDialog showRightButton(boolean visible) {
        return setRightVisible(visible);
    }

    /**
     * setCanceledOnTouchOutside governs taps outside the dialog window. The four aliases below all
     * end here.
     */
    public ConfirmDialog setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public ConfirmDialog setCancelOutside(boolean cancelable) {
        return setOutsideCancelable(cancelable);
    }

    public ConfirmDialog setTouchOutsideCancel(boolean cancelable) {
        return setOutsideCancelable(cancelable);
    }

    public ConfirmDialog setTouchOutsideCancelable(boolean cancelable) {
        return setOutsideCancelable(cancelable);
    }

    public ConfirmDialog setCancelableOnTouchOutside(boolean cancelable) {
        return setOutsideCancelable(cancelable);
    }

    /**
     * Same as cancelable: this controls back-key cancelling, not outside taps.
     */
    public ConfirmDialog setDialogCancelable(boolean cancelable) {
        return cancelable(cancelable);
    }

    public ConfirmDialog setCancelableOnBack(boolean cancelable) {
        return cancelable(cancelable);
    }

    /**
     * Takes effect only if called before onCreate, and the view is used as content exactly as
     * given.
     */
    public ConfirmDialog setCustomView(View view) {
        customView = view;
        return this;
    }

    /**
     * This and the next four methods are aliases of setListener, and the last call wins.
     */
    public void setOnButtonClickListener(ConfirmDialogListener listener) {
        setListener(listener);
    }

    public void setOnDialogClickListener(ConfirmDialogListener listener) {
        setListener(listener);
    }

    public void setConfirmDialogListener(ConfirmDialogListener listener) {
        setListener(listener);
    }

    public void setConfirmListener(ConfirmDialogListener listener) {
        setListener(listener);
    }

    public void setDialogListener(ConfirmDialogListener listener) {
        setListener(listener);
    }

    /**
     * Puts the texts, colours and visibilities set so far on the views; before the dialog is
     * created there are no views yet and onCreate does it.
     */
    public ConfirmDialog apply() {
        // titleView is assigned only in onCreate's standard branch, so null means there are no
        // views to update yet.
        if (titleView == null) {
            return this;
        }
        // Visibilities are rewritten from the flags on every call, so the views always match the
        // latest flags.
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // Null texts and colours leave the layout's own values. For example, if only
        // setRightText("OK") was called, apply changes the right label and keeps everything else.
        if (titleText != null) titleView.setText(titleText);
        if (titleCentered) {
            titleView.setGravity(Gravity.CENTER);
            // Fake bold draws the title thicker without switching the typeface.
            titleView.getPaint().setFakeBoldText(true);
        }
        closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);
        if (message != null) contentView.setText(message);
        if (leftText != null) leftView.setText(leftText);
        if (rightText != null) rightView.setText(rightText);
        if (leftTextColor != null) leftView.setTextColor(leftTextColor);
        if (rightTextColor != null) rightView.setTextColor(rightTextColor);
        // After setSingleButton(true), showLeft is false, so the left button is GONE while the
        // right stays VISIBLE.
        leftView.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        rightView.setVisibility(showRight ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * build and refresh are other names for apply.
     */
    public ConfirmDialog build() {
        return apply();
    }

    public ConfirmDialog refresh() {
        return apply();
    }

    /**
     * 按钮回调.
     */
    public interface ConfirmDialogListener {

        void left();

        void right();

    }
}
