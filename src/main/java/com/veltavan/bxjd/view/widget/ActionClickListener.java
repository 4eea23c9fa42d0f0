/*
 * Click handler that forwards every click on its view to the owning CityPickerView's
 * onConfirmClick, passing the clicked view along; instances come only from create.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {

    private final CityPickerView picker;

    private ActionClickListener(CityPickerView picker) {
        this.picker = picker;
    }

    public static View.OnClickListener create(CityPickerView picker) {
        return new ActionClickListener(picker);
    }

    @Override
    public void onClick(View v) {
        picker.onConfirmClick(v);
    }
}
