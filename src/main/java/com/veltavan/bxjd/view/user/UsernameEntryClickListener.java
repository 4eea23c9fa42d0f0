/*
 * Click listener for the username row of PersonalActivity: create wraps the activity, and each
 * click goes to onUsernameClick, which starts UsernameActivity with request code 100.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class UsernameEntryClickListener implements View.OnClickListener {
    private final PersonalActivity activity;

    private UsernameEntryClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonalActivity activity) {
        return new UsernameEntryClickListener(activity);
    }

    @Override @Instrumented
    public void onClick(View v) {
        // VdsAgent records the click ahead of the activity callback.
        VdsAgent.onClick(this,v);
        activity.onUsernameClick(v);
    }
}
