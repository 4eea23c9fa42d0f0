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

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享弹窗 at the bottom of the screen: WeChat friends, WeChat Moments, or cancel. The callback
 * does the sharing and closes the dialog.
 */
public class ShareDialog extends Dialog {

    public interface ShareCallback {

        void share(SHARE_MEDIA platform);

        void dismiss();

        void other();
    }

    private ShareCallback shareCallback;

    public ShareDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(item(context, "微信好友", v -> {
            if (shareCallback != null) shareCallback.share(SHARE_MEDIA.WEIXIN);
        }));
        layout.addView(item(context, "微信朋友圈", v -> {
            if (shareCallback != null) shareCallback.share(SHARE_MEDIA.WEIXIN_CIRCLE);
        }));
        layout.addView(item(context, "取消", v -> {
            if (shareCallback != null) {
                shareCallback.dismiss();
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

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void showDialog() {
        show();
    }
}
