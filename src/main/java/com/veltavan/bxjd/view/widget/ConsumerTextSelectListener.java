/*
 * Presenter handed to the grid adapter of ConsumerDialog. Each onTextAction passes the tapped
 * model straight to the dialog's selectItem, which decides which item ends up marked.
 */
package com.veltavan.bxjd.view.widget;

import com.veltavan.bxjd.listener.TextListener;
import com.veltavan.bxjd.model.TextViewModel;

/**
 * 文字选择.
 */
final class ConsumerTextSelectListener implements TextListener {

    private final ConsumerDialog dialog;

    private ConsumerTextSelectListener(ConsumerDialog dialog) {
        this.dialog = dialog;
    }

    public static TextListener create(ConsumerDialog dialog) {
        return new ConsumerTextSelectListener(dialog);
    }

    @Override
    public void onTextAction(TextViewModel model) {
        dialog.selectItem(model);
    }

}
