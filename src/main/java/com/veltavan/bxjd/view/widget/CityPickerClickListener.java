/*
 * Click handler that forwards each click to the owning CityPickerView's onCancelClick with the
 * clicked view; build instances through create.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

final class CityPickerClickListener implements View.OnClickListener {

    private final CityPickerView picker;

    private CityPickerClickListener(CityPickerView picker) {
        this.picker = picker;
    }

    public static View.OnClickListener create(CityPickerView picker) {
        return new CityPickerClickListener(picker);
    }

    @Override
    public void onClick(View v) {
        picker.onCancelClick(v);
    }
}
