/*
 * Relays each touch event to ChatInput.onInputTouch and returns its answer, so ChatInput decides
 * whether the event is consumed and the view's own touch handling skipped.
 */
package com.veltavan.bxjd.im.view;

import android.view.MotionEvent;
import android.view.View;

final class ChatInputTouchListener implements View.OnTouchListener {

    private final ChatInput input;

    private ChatInputTouchListener(ChatInput input){
        this.input = input;
    }

    public static View.OnTouchListener create(ChatInput input){
        return new ChatInputTouchListener(input);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return input.onInputTouch(v,event);
    }
}
