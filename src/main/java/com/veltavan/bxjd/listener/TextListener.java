package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.TextViewModel;

/**
 * Presenter with a single callback that receives a TextViewModel.
 */
public interface TextListener extends com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    void onTextAction(TextViewModel vm);
}
