/*
 * Dialog button listener whose only job is to close the dialog it belongs to; it holds no state,
 * so one shared instance is returned by every create call.
 */
package com.veltavan.bxjd.view.main;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class DialogDismissClickListener implements DialogInterface.OnClickListener {

    private static final DialogDismissClickListener INSTANCE = new DialogDismissClickListener();

    private DialogDismissClickListener() {}


    public static DialogInterface.OnClickListener create () {
        return INSTANCE;
    }

    @Override
    @Instrumented

    public void onClick(final DialogInterface dialog, int i)
    {
        // VdsAgent is told of the click first, while the dialog is still open, and only then is
        // the dialog dismissed.
        VdsAgent.onClick(this, dialog, i);
        dialog.dismiss();
    }

}
