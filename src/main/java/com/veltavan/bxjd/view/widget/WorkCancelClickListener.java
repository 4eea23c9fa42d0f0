/*
 * Click handler forwarding each cancel-button click to WorkExperiencePopupWindow.onCancelClick,
 * which calls the listener's onCancel if one is set; it does not dismiss the popup itself.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

final class WorkCancelClickListener implements View.OnClickListener {

    private final WorkExperiencePopupWindow popup;

    private WorkCancelClickListener(WorkExperiencePopupWindow popup) {
        this.popup = popup;
    }

    public static View.OnClickListener create(WorkExperiencePopupWindow popup) {
        return new WorkCancelClickListener(popup);
    }

    @Override
    public void onClick(View v) {
        popup.onCancelClick(v);
    }
}
