/*
 * Turns a header click into CompanyActivity.onBackClick, which closes the screen. The private
 * constructor leaves the static create factory as the way to build one, and each click goes to
 * VdsAgent first.
 */
package com.veltavan.bxjd.view.insurance.company;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class BackClickListener implements View.OnClickListener {

    private final CompanyActivity activity;

    private BackClickListener(CompanyActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CompanyActivity activity) {
        return new BackClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onBackClick(v);
    }
}
