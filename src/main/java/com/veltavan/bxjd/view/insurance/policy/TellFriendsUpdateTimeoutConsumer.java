/*
 * RxJava consumer for the update-success timer: it passes the timer's tick to
 * TellFriendsActivity.onUpdateSuccessTimeout.
 */
package com.veltavan.bxjd.view.insurance.policy;

import io.reactivex.functions.Consumer;

final class TellFriendsUpdateTimeoutConsumer implements Consumer {
    private final TellFriendsActivity activity;

    private TellFriendsUpdateTimeoutConsumer(TellFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object tick) throws Exception {
        // The raw Consumer receives Object; Observable.timer emits a Long, so the cast holds.
        activity.onUpdateSuccessTimeout((java.lang.Long) tick);
    }

    public static Consumer create(TellFriendsActivity activity) {
        return new TellFriendsUpdateTimeoutConsumer(activity);
    }
}
