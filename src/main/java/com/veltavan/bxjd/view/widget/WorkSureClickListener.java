/*
 * Click handler forwarding each confirm-button click to WorkExperiencePopupWindow.onSureClick,
 * which hands the current selection to the listener's onSure.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

final class WorkSureClickListener implements View.OnClickListener {

    private final WorkExperiencePopupWindow popup;

    private WorkSureClickListener(WorkExperiencePopupWindow popup) {
        this.popup = popup;
    }

    public static View.OnClickListener create(WorkExperiencePopupWindow popup) {
        return new WorkSureClickListener(popup);
    }

    @Override
    public void onClick(View v) {
        popup.onSureClick(v);
    }
}
