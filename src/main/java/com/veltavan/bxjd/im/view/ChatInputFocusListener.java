/*
 * Relays focus changes to ChatInput.onInputFocusChange, passing the view and its new focus state
 * unchanged; instances are built only through the static create method.
 */
package com.veltavan.bxjd.im.view;

import android.view.View;

final class ChatInputFocusListener implements View.OnFocusChangeListener {

    private final ChatInput input;

    private ChatInputFocusListener(ChatInput input){
        this.input = input;
    }

    public static View.OnFocusChangeListener create(ChatInput input){
        return new ChatInputFocusListener(input);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        input.onInputFocusChange(v,hasFocus);
    }
}
