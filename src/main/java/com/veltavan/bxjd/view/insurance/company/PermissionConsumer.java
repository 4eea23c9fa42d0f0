/*
 * Receives the answer to the CALL_PHONE request made in onCallConfirm, pairs it with the company
 * that was tapped, and hands both to onCallPermissionResult, which dials or shows a toast.
 */
package com.veltavan.bxjd.view.insurance.company;

import io.reactivex.functions.Consumer;

import com.veltavan.bxjd.model.CompanyViewModel;

final class PermissionConsumer implements Consumer {

    private final CompanyActivity.CompanyItemListener listener;
    private final CompanyViewModel model;

    private PermissionConsumer(CompanyActivity.CompanyItemListener listener, CompanyViewModel model) {
        this.listener = listener;
        this.model = model;
    }

    public static Consumer create(CompanyActivity.CompanyItemListener listener, CompanyViewModel model) {
        return new PermissionConsumer(listener, model);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The raw Consumer gets the RxPermissions result as Object; it is cast to Boolean, the
        // granted flag.
        listener.onCallPermissionResult(model, (Boolean) obj);
    }
}
