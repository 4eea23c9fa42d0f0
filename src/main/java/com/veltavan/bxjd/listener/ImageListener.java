package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.ImageViewModel;

/**
 * Presenter callbacks for an image item, one for a click and one for deletion.
 */
public interface ImageListener extends com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    void onImageClick(ImageViewModel vm);

    void onImageDelete(ImageViewModel vm);
}
