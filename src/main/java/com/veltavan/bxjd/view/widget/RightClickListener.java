/*
 * Click handler that forwards each click to UpdateDialog.onRightClick, which calls the dialog
 * listener's right method when a listener is set.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

final class RightClickListener implements View.OnClickListener {

    private final UpdateDialog dialog;

    private RightClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(UpdateDialog dialog) {
        return new RightClickListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.onRightClick(v);
    }
}
