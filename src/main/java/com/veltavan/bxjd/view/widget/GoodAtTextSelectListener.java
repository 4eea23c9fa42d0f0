/*
 * Presenter handed to the grid adapter of GoodAtDialog. Each onTextAction passes the tapped model
 * to selectItem, which toggles it within the five-item cap.
 */
package com.veltavan.bxjd.view.widget;

import com.veltavan.bxjd.listener.TextListener;
import com.veltavan.bxjd.model.TextViewModel;

/**
 * 文字选择.
 */
final class GoodAtTextSelectListener implements TextListener {

    private final GoodAtDialog dialog;

    private GoodAtTextSelectListener(GoodAtDialog dialog) {
        this.dialog = dialog;
    }

    public static TextListener create(GoodAtDialog dialog) {
        return new GoodAtTextSelectListener(dialog);
    }

    @Override
    public void onTextAction(TextViewModel model) {
        dialog.selectItem(model);
    }

}
