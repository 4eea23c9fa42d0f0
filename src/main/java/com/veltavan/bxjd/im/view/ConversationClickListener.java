/*
 * Forwards each click to ConversationActivity.onViewClick along with the clicked view; instances
 * come only from create, since the constructor is private.
 */
package com.veltavan.bxjd.im.view;

import android.view.View;

final class ConversationClickListener implements View.OnClickListener {

    private final ConversationActivity activity;

    private ConversationClickListener(ConversationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ConversationActivity activity) {
        return new ConversationClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
