package com.veltavan.bxjd.view.widget;

import android.content.Context;


import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享弹窗 at the bottom of the screen: WeChat friends, WeChat Moments, or cancel. The callback
 * does the sharing and closes the dialog.
 */
public class ShareDialog extends BottomSheetDialog {

    public interface ShareCallback {

        void share(SHARE_MEDIA platform);

        void dismiss();

        void other();
    }

    private ShareCallback shareCallback;

    public ShareDialog(Context context) {
        super(context, 0);
        addItem("微信好友", "#333333", v -> {
            if (shareCallback != null) shareCallback.share(SHARE_MEDIA.WEIXIN);
        });
        addItem("微信朋友圈", "#333333", v -> {
            if (shareCallback != null) shareCallback.share(SHARE_MEDIA.WEIXIN_CIRCLE);
        });
        addItem("取消", "#333333", v -> {
            if (shareCallback != null) {
                shareCallback.dismiss();
            } else {
                dismiss();
            }
        });
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void showDialog() {
        show();
    }
}
