/*
 * Lets a ClipPictureActivity react when its ClipView reports the clip area is ready, by asking the
 * activity to fit the image to that clip. Instances come only from create.
 */
package com.veltavan.bxjd.view;

import com.veltavan.bxjd.view.widget.ClipView;

final class ClipViewListener implements ClipView.OnClipReadyListener {
    private final ClipPictureActivity activity;

    private ClipViewListener(ClipPictureActivity activity) {
        this.activity = activity;
    }

    public static ClipView.OnClipReadyListener create(ClipPictureActivity activity) {
        return new ClipViewListener(activity);
    }

    @Override
    public void onClipReady() {
        activity.fitImageToClip();
    }
}
