/*
 * Forwards each click to ChatActivity.onSwitchClick with the clicked view; the private constructor
 * leaves the static create method as the only way to build one.
 */
package com.veltavan.bxjd.im.view;

import android.view.View;

final class ChatSwitchClickListener implements View.OnClickListener {

    private final ChatActivity activity;

    private ChatSwitchClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ChatActivity activity) {
        return new ChatSwitchClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onSwitchClick(v);
    }
}
