/*
 * Sends clicks on the preview header's back button to ImagePreviewActivity.onBackClick, which
 * finishes without setting a result; instances are built only through create.
 */
package com.veltavan.bxjd.im.view;

import android.view.View;

final class ImagePreviewBackListener implements View.OnClickListener {

    private final ImagePreviewActivity activity;

    private ImagePreviewBackListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ImagePreviewActivity activity) {
        return new ImagePreviewBackListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
