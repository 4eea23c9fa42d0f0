/*
 * Click listener for the avatar row of PersonalActivity, built through create, that passes each
 * click to onAvatarClick, which opens AvatarActivity for a result.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AvatarEntryClickListener implements View.OnClickListener {
    private final PersonalActivity activity;

    private AvatarEntryClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonalActivity activity) {
        return new AvatarEntryClickListener(activity);
    }

    @Override @Instrumented
    public void onClick(View v) {
        // Reports the click to VdsAgent before delegating to the activity.
        VdsAgent.onClick(this,v);
        activity.onAvatarClick(v);
    }
}
