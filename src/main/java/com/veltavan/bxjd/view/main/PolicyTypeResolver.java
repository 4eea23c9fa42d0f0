/*
 * Tells a MultiTypeAdapter which view type each item has by returning the item's own getType
 * value; one stateless instance is shared.
 */
package com.veltavan.bxjd.view.main;

import com.veltavan.bxjd.model.PolicyViewModel;

final class PolicyTypeResolver implements com.github.markzhai.recyclerview.MultiTypeAdapter.MultiViewTyper {

    private static final PolicyTypeResolver INSTANCE = new PolicyTypeResolver();

    private PolicyTypeResolver() {}

    public static com.github.markzhai.recyclerview.MultiTypeAdapter.MultiViewTyper create() {
        return INSTANCE;
    }

    @Override
    public int getViewType(final Object object) {
        // Assumes every item in the adapter is a PolicyViewModel; any other item makes the cast
        // throw.
        return ((PolicyViewModel) object).getType();
    }

}
