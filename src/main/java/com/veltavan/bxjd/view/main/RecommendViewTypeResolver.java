/*
 * Tells a MultiTypeAdapter which view type each item has by returning the item's own getType
 * value; one stateless instance is shared.
 */
package com.veltavan.bxjd.view.main;

import com.veltavan.bxjd.model.RecommendViewModel;

final class RecommendViewTypeResolver implements com.github.markzhai.recyclerview.MultiTypeAdapter.MultiViewTyper {

    private static final RecommendViewTypeResolver INSTANCE = new RecommendViewTypeResolver();

    private RecommendViewTypeResolver() {}

    public static com.github.markzhai.recyclerview.MultiTypeAdapter.MultiViewTyper create() {
        return INSTANCE;
    }

    @Override
    public int getViewType(final Object object) {
        // Assumes every item in the adapter is a RecommendViewModel; any other item makes the cast
        // throw.
        return ((RecommendViewModel)object).getType();
    }
}
