/*
 * Presenter handed to the grid adapter of CompanyDialog. Each onTextAction passes the tapped model
 * straight to the dialog's selectItem, which decides which item ends up marked.
 */
package com.veltavan.bxjd.view.widget;

import com.veltavan.bxjd.listener.TextListener;
import com.veltavan.bxjd.model.TextViewModel;

/**
 * 文字选择.
 */
final class CompanyTextSelectListener implements TextListener {

    private final CompanyDialog dialog;

    private CompanyTextSelectListener(CompanyDialog dialog) {
        this.dialog = dialog;
    }

    public static TextListener create(CompanyDialog dialog) {
        return new CompanyTextSelectListener(dialog);
    }

    @Override
    public void onTextAction(TextViewModel model) {
        dialog.selectItem(model);
    }

}
