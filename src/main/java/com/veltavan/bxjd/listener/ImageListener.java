package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.ImageViewModel;

/**
 * Two callbacks, each given the ImageViewModel it concerns.
 */
public interface ImageListener extends com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    void onImageAction1(ImageViewModel vm);

    void onImageAction2(ImageViewModel vm);
}
