package com.veltavan.bxjd.listener;

import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.veltavan.bxjd.model.CustomViewModel;

/**
 * Clicks on a customization row and on the list's "apply" button.
 */
public interface CustomItemListener extends BaseViewAdapter.Presenter {

    void onItemClick(CustomViewModel model);

    void onButtonClick();
}
