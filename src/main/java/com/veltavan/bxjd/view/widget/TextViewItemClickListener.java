/*
 * TextListener installed as the adapter presenter in WorkExperiencePopupWindow. Each text action
 * on a model goes to selectModel, which flags models with matching content and clears the rest.
 */
package com.veltavan.bxjd.view.widget;

import com.veltavan.bxjd.listener.TextListener;
import com.veltavan.bxjd.model.TextViewModel;

final class TextViewItemClickListener implements TextListener {

    private final WorkExperiencePopupWindow popup;

    private TextViewItemClickListener(WorkExperiencePopupWindow popup) {
        this.popup = popup;
    }

    public static TextListener create(WorkExperiencePopupWindow popup) {
        return new TextViewItemClickListener(popup);
    }

    @Override
    public void onTextAction(TextViewModel model) {
        popup.selectModel(model);
    }
}
