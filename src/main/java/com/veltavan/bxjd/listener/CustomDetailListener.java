package com.veltavan.bxjd.listener;

import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.veltavan.bxjd.model.CustomDetailViewModel;

/**
 * Clicks on a customization's plan rows and plan page. Each screen overrides the clicks its
 * layout offers; the others do nothing.
 */
public class CustomDetailListener implements BaseViewAdapter.Presenter {

    public void onItemClick(CustomDetailViewModel model) {
    }

    public void onCloseClick(CustomDetailViewModel model) {
    }

    public void onAcceptClick(CustomDetailViewModel model) {
    }

    public void onUserClick(CustomDetailViewModel model) {
    }

    public void onSchemeClick(CustomDetailViewModel model) {
    }

    public void onCounselorClick(CustomDetailViewModel model) {
    }
}
