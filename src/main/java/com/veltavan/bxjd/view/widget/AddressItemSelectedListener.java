/*
 * Wheel selection handler that, whenever the province wheel settles on an item, asks
 * AddressPickerView to rebuild its city wheel for that index, carrying along the fallback city
 * fixed at creation.
 */
package com.veltavan.bxjd.view.widget;

import com.bigkoo.pickerview.listener.OnItemSelectedListener;

final class AddressItemSelectedListener implements OnItemSelectedListener {

    private final AddressPickerView picker;
    private final String defaultCity;

    private AddressItemSelectedListener(AddressPickerView picker, String defaultCity) {
        this.picker = picker;
        this.defaultCity = defaultCity;
    }

    public static OnItemSelectedListener create(AddressPickerView picker, String defaultCity) {
        return new AddressItemSelectedListener(picker, defaultCity);
    }

    @Override
    public void onItemSelected(int index) {
        // Index 0 is the current-city placeholder, so the default city must travel with every
        // call.
        picker.updateCities(defaultCity, index);
    }
}
