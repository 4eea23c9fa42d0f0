/*
 * Click handler that forwards each click to UpdateDialog.onLeftClick, which calls the dialog
 * listener's left method when a listener is set.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

final class LeftClickListener implements View.OnClickListener {

    private final UpdateDialog dialog;

    private LeftClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(UpdateDialog dialog) {
        return new LeftClickListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.onLeftClick(v);
    }
}
