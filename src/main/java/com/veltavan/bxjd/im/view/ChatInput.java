package com.veltavan.bxjd.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veltavan.bxjd.R;

import io.reactivex.functions.Consumer;

/**
 * 聊天输入栏: the text box with the picture and send buttons of activity_chat. It tells its host
 * whether the keyboard is up (the box has focus) and whether there is text to send.
 */
public class ChatInput extends LinearLayout {

    private EditText editText;
    private Consumer<Boolean> visibleConsumer;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        editText = findViewById(R.id.chat_input_text);
        editText.setOnFocusChangeListener(ChatInputFocusListener.create(this));
        editText.setOnTouchListener(ChatInputTouchListener.create(this));
    }

    public void setVisibleConsumer(Consumer<Boolean> consumer) {
        visibleConsumer = consumer;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString().trim();
    }

    public void clear() {
        editText.setText("");
    }

    void onInputFocusChange(View view, boolean hasFocus) {
        if (visibleConsumer != null) {
            try {
                visibleConsumer.accept(hasFocus);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A touch on the box brings the keyboard up; the box handles the touch itself. */
    boolean onInputTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !editText.hasFocus()) {
            editText.requestFocus();
        }
        return false;
    }
}
