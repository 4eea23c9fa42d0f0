/*
 * Adapts an RxJava Consumer to QuestionAutoAskWantActivity.scrollToBottom, handing each emitted
 * value to the activity.
 */
package com.veltavan.bxjd.view.insurance.question;

import io.reactivex.functions.Consumer;

final class QuestionAutoAskWantTickConsumer implements Consumer {

    private final QuestionAutoAskWantActivity activity;

    private QuestionAutoAskWantTickConsumer(QuestionAutoAskWantActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(QuestionAutoAskWantActivity activity) {
        return new QuestionAutoAskWantTickConsumer(activity);
    }

    @Override
    public void accept(Object aLong) throws Exception {
        // The raw Consumer type leaves this cast unchecked until runtime; a non-Long item throws
        // ClassCastException here.
        activity.scrollToBottom((Long) aLong);
    }
}
