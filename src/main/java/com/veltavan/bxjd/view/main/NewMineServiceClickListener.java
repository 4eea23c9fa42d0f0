/*
 * Handles taps on the service row with a dialog that cannot be cancelled and offers to call
 * customer service. Confirming dials the number, after first asking for CALL_PHONE through the
 * fragment's RxPermissions on Android M and later. Cancelling only closes the dialog.
 */
package com.veltavan.bxjd.view.main;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.veltavan.bxjd.R;
import com.utils.PhoneUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

class NewMineServiceClickListener implements View.OnClickListener {
    final NewMineFragment this$0;

    NewMineServiceClickListener(NewMineFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    @SuppressLint({"CheckResult"})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The dialog uses the fragment's activity, and setCancelable(false) means only its two
        // buttons can close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.this$0.getActivity());
        builder.setMessage("拨打客服电话: 400-555-0100");
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.sure, this::callServiceNumber);
        builder.setNegativeButton(R.string.cancel, NewMineServiceClickListener::dismissDialog);
        builder.create();
        builder.show();
    }

    final void callServiceNumber(DialogInterface dialog, int which) {
        // 需要运行时权限的系统版本先申请拨号权限
        if (VersionUtils.isAtLeastM()) {
            // Denied with rationale still allowed shows a short refusal toast. Denied when Android
            // will no longer show the prompt tells the user to enable the permission in system
            // settings.
            this.this$0.rxPermissions.request("android.permission.CALL_PHONE").subscribe(granted -> {
                if (granted) {
                    PhoneUtils.call(this.this$0.getActivity(), "400-555-0100");
                } else if (this.this$0.shouldShowRequestPermissionRationale("android.permission.CALL_PHONE")) {
                    ToastUtils.show(this.this$0.getActivity(), "已拒绝拨打电话");
                } else {
                    ToastUtils.show(this.this$0.getActivity(), "获取拨打电话权限失败，需去系统设置中打开");
                }
            });
        } else {
            // Before Android M the permission is granted at install, so the call is placed
            // directly.
            PhoneUtils.call(this.this$0.getActivity(), "400-555-0100");
        }
    }

    static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
