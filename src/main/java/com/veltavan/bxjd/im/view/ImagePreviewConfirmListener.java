/*
 * Sends clicks on the preview header's confirm button to ImagePreviewActivity.onConfirmClick,
 * which returns the image path and original-image flag to the caller.
 */
package com.veltavan.bxjd.im.view;

import android.view.View;

final class ImagePreviewConfirmListener implements View.OnClickListener {

    private final ImagePreviewActivity activity;

    private ImagePreviewConfirmListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ImagePreviewActivity activity) {
        return new ImagePreviewConfirmListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onConfirmClick(v);
    }
}
