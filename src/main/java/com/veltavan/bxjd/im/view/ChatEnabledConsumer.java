/*
 * Adapts an RxJava Consumer to ChatActivity.onEnabledChanged, casting each emitted value to
 * Boolean; any other value type makes accept throw a ClassCastException.
 */
package com.veltavan.bxjd.im.view;

import io.reactivex.functions.Consumer;

final class ChatEnabledConsumer implements Consumer {

    private final ChatActivity activity;

    private ChatEnabledConsumer(ChatActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(ChatActivity activity) {
        return new ChatEnabledConsumer(activity);
    }

    @Override
    public void accept(Object o) throws Exception {
        activity.onEnabledChanged((Boolean) o);
    }
}
