/*
 * RxJava consumer for the add-success timer: it passes the timer's tick to
 * TellFriendsActivity.onAddSuccessTimeout.
 */
package com.veltavan.bxjd.view.insurance.policy;

import io.reactivex.functions.Consumer;

final class TellFriendsAddTimeoutConsumer implements Consumer {
    private final TellFriendsActivity activity;

    private TellFriendsAddTimeoutConsumer(TellFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object tick) throws Exception {
        // The raw Consumer receives Object; Observable.timer emits a Long, so the cast holds.
        activity.onAddSuccessTimeout((java.lang.Long) tick);
    }

    public static Consumer create(TellFriendsActivity activity) {
        return new TellFriendsAddTimeoutConsumer(activity);
    }
}
