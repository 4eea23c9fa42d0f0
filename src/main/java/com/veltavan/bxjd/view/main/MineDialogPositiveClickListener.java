/*
 * Dialog button listener for the mine screen: the click goes to VdsAgent first, and then the
 * dialog and button index go to the handler's requestCallPermission.
 */
package com.veltavan.bxjd.view.main;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MineDialogPositiveClickListener implements DialogInterface.OnClickListener {

    private final MineFragment.MineClickHandler handler;

    private MineDialogPositiveClickListener(MineFragment.MineClickHandler handler) {
        this.handler = handler;
    }

    public static DialogInterface.OnClickListener create(final MineFragment.MineClickHandler handler) {
        return new MineDialogPositiveClickListener(handler);
    }

    @Override
    @Instrumented
    public void onClick(final DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);

        // Both arguments are passed on unchanged and the dialog is not dismissed here, so closing
        // it or acting on the button index is left to the handler.
        this.handler.requestCallPermission(dialog,which);

    }
}
