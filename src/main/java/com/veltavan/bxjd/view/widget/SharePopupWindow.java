/*
 * Bottom-sheet share popup. The constructor inflates the layout, makes the window full-width,
 * focusable and closable by an outside touch, and wires each button to a small forwarding class
 * that calls one of the package-private click methods here. Those methods turn clicks into
 * ShareActionListener calls and do nothing while no listener is set. showAtBottom dims the
 * activity background before showing, and the dismiss listener restores it, so the two stay
 * paired. setTitle and setOtherText return this for chaining.
 */
package com.veltavan.bxjd.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePopupWindow extends PopupWindow {

    private BaseActivity activity;
    private LayoutInflater inflater;
    private View contentView;

    private ImageView weixinButton;
    private ImageView weixinCircleButton;
    private TextView titleView;
    private TextView cancelButton;
    private TextView otherButton;
    private View divider;

    /**
     * Null until setShareActionListener is called; every click method checks it before use.
     */
    private ShareActionListener listener;
    private boolean enabled;

    /**
     * @param activity 上下文
     */
    public SharePopupWindow(BaseActivity activity) {
        this.activity = activity;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.popup_share, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null background is needed for the outside-touch setting below to dismiss the popup
        // on older Android versions.
        setBackgroundDrawable(new BitmapDrawable()); //设置背景为透明
        setFocusable(true);
        setOutsideTouchable(true);// 设置popupwindow外部可点击
        setAnimationStyle(R.style.PopupAnimation);// 设置动画
        setContentView(contentView);
        // Undoes the darkBg from showAtBottom on every dismissal, including outside touches and
        // back presses.
        setOnDismissListener(DismissBgListener.create(activity));

        weixinButton = (ImageView) contentView.findViewById(R.id.iv_share_weixin);
        weixinCircleButton = (ImageView) contentView.findViewById(R.id.iv_share_friends);
        cancelButton = (TextView) contentView.findViewById(R.id.btn_cancel);
        otherButton = (TextView) contentView.findViewById(R.id.btn_other);
        titleView = (TextView) contentView.findViewById(R.id.tv_share);
        divider = contentView.findViewById(R.id.view_line);

        weixinButton.setOnClickListener(WeixinShareClickListener.create(this));
        weixinCircleButton.setOnClickListener(WeixinCircleClickListener.create(this));
        cancelButton.setOnClickListener(CancelClickListener.create(this));
        otherButton.setOnClickListener(OtherClickListener.create(this));
    }

    void onWeixinClick(View v) {
        if (listener != null) {
            listener.share(SHARE_MEDIA.WEIXIN);
        }
    }

    void onWeixinCircleClick(View v) {
        if (listener != null) {
            listener.share(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }

    /**
     * Cancel does not close the popup itself; closing is left to the listener's dismiss callback.
     */
    void onCancelClick(View v) {
        if (listener != null) {
            listener.dismiss();
        }
    }

    void onOtherClick(View v) {
        if (listener != null) {
            listener.other();
        }
    }

    public void showAtBottom() {
        // The guard stops darkBg from being applied a second time while the popup is already on
        // screen.
        if (!isShowing()) {
            activity.darkBg();
            // contentView serves only as the window-token anchor; Gravity.BOTTOM with zero offsets
            // pins the sheet to the bottom edge.
            this.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }

    public SharePopupWindow setTitle(int id) {
        titleView.setText(id);
        return this;
    }

    public SharePopupWindow setOtherText(int id) {
        // The extra button and its divider are shown only through this call, so callers that never
        // call it get a popup without them.
        otherButton.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        otherButton.setText(id);
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setShareActionListener(ShareActionListener listener) {
        this.listener = listener;
    }

    /**
     * share receives the chosen platform, dismiss fires on cancel, and other fires on the extra
     * button.
     */
    public interface ShareActionListener {

        void share(SHARE_MEDIA platform);

        void dismiss();

        void other();
    }
}
