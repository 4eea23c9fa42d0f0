/*
 * Adapts an RxJava Consumer to QuestionAutoAskAlreadyActivity.scrollToBottom, so that each emitted
 * value is handed to the activity.
 */
package com.veltavan.bxjd.view.insurance.question;

import io.reactivex.functions.Consumer;

final class QuestionAutoAskAlreadyTickConsumer implements Consumer {

    private final QuestionAutoAskAlreadyActivity activity;

    private QuestionAutoAskAlreadyTickConsumer(QuestionAutoAskAlreadyActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(QuestionAutoAskAlreadyActivity activity) {
        return new QuestionAutoAskAlreadyTickConsumer(activity);
    }

    @Override
    public void accept(Object aLong) throws Exception {
        // The raw Consumer type leaves this cast unchecked until runtime; a non-Long item throws
        // ClassCastException here.
        activity.scrollToBottom((Long) aLong);
    }
}
