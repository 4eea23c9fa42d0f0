/*
 * Click handler forwarding each click to VerifiedDialog.onSureClick, which calls the dialog
 * listener's onSure when one is set.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

final class SureClickListener implements View.OnClickListener {

    private final VerifiedDialog dialog;

    private SureClickListener(VerifiedDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(VerifiedDialog dialog) {
        return new SureClickListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.onSureClick(v);
    }
}
