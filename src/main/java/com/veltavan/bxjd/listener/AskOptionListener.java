/*
 * Presenter callbacks telling image options from text options, each given the clicked
 * AskOptionViewModel.
 */
package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.AskOptionViewModel;

public interface AskOptionListener extends com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    void onImageOptionClick(AskOptionViewModel vm);

    void onTextOptionClick(AskOptionViewModel vm);
}
