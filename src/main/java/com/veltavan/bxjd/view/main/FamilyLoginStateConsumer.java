/*
 * RxJava consumer that passes each emitted value, cast to Boolean, to the fragment's
 * onLoginStateChanged.
 */
package com.veltavan.bxjd.view.main;

final class FamilyLoginStateConsumer implements io.reactivex.functions.Consumer {
    private final FamilyFragment fragment;

    private FamilyLoginStateConsumer(FamilyFragment fragment) {
        this.fragment = fragment;
    }

    public static io.reactivex.functions.Consumer create(final FamilyFragment fragment) {
        return new FamilyLoginStateConsumer(fragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An emission that is not a Boolean makes the cast throw, and accept reports that failure
        // to its caller.
        this.fragment.onLoginStateChanged((Boolean)obj);
    }
}
