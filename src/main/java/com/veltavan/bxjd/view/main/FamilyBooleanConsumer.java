/*
 * RxJava consumer that passes each emitted value, cast to Boolean, to the fragment's
 * onRefreshResult.
 */
package com.veltavan.bxjd.view.main;

final class FamilyBooleanConsumer implements io.reactivex.functions.Consumer {
    private final FamilyFragment fragment;

    private FamilyBooleanConsumer(FamilyFragment fragment) {
        this.fragment = fragment;
    }

    public static io.reactivex.functions.Consumer create(final FamilyFragment fragment) {
        return new FamilyBooleanConsumer(fragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Any emission that is not a Boolean makes the cast throw, and accept reports that failure
        // to its caller.
        this.fragment.onRefreshResult((Boolean)obj);
    }
}
