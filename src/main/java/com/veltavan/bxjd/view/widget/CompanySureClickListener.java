/*
 * Click handler for the sure view of a CompanyDialog, built only through create because the
 * constructor is private.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 确定.
 */
final class CompanySureClickListener implements View.OnClickListener {

    private final CompanyDialog dialog;

    private CompanySureClickListener(CompanyDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CompanyDialog dialog) {
        return new CompanySureClickListener(dialog);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent gets the click first. Then onSure passes the dialog's current selection, which
        // may be null, to its listener.
        VdsAgent.onClick(this, view);
        dialog.onSure(view);
    }

}
