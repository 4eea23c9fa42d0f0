/*
 * Handles the positive button of the call confirmation dialog built in
 * CompanyItemListener.onItemClick. It binds one company model to the item listener. After passing
 * the click to VdsAgent, it forwards the model, dialog and button to onCallConfirm, which starts
 * the permission check or dials.
 */
package com.veltavan.bxjd.view.insurance.company;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.veltavan.bxjd.model.CompanyViewModel;

final class CallConfirmListener implements DialogInterface.OnClickListener {

    private final CompanyActivity.CompanyItemListener listener;
    /**
     * The company whose phone number is dialled once the user confirms.
     */
    private final CompanyViewModel model;

    private CallConfirmListener(CompanyActivity.CompanyItemListener listener, CompanyViewModel model) {
        this.listener = listener;
        this.model = model;
    }

    public static DialogInterface.OnClickListener create(CompanyActivity.CompanyItemListener listener, CompanyViewModel model) {
        return new CallConfirmListener(listener, model);
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        listener.onCallConfirm(model, dialog, which);
    }
}
