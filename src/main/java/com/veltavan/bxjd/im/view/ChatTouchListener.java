/*
 * Hands each touch event to ChatActivity.onChatTouch and returns its answer, so the activity
 * decides whether the event is consumed and the view's own touch handling skipped.
 */
package com.veltavan.bxjd.im.view;

import android.view.MotionEvent;
import android.view.View;

final class ChatTouchListener implements View.OnTouchListener {

    private final ChatActivity activity;

    private ChatTouchListener(ChatActivity activity){
        this.activity = activity;
    }

    public static View.OnTouchListener create(ChatActivity activity){
        return new ChatTouchListener(activity);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.onChatTouch(v,event);
    }
}
