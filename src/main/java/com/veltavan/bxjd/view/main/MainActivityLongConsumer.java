/*
 * RxJava consumer that passes each emitted value, cast to Long, to the main activity's
 * onTimerTick.
 */
package com.veltavan.bxjd.view.main;

final class MainActivityLongConsumer implements io.reactivex.functions.Consumer {

    private final MainActivity activity;
    private MainActivityLongConsumer(MainActivity activity) {

        this.activity = activity;
    }

    public static io.reactivex.functions.Consumer create(final MainActivity activity) {
        return new MainActivityLongConsumer(activity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An emission that is not a Long makes the cast throw, and accept reports that failure to
        // its caller.
        this.activity.onTimerTick((Long)obj);
    }
}
