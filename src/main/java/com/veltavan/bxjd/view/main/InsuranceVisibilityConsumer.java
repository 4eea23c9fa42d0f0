/*
 * RxJava consumer that passes each emitted value, cast to Boolean, to the insurance fragment's
 * onCameraPermissionResult.
 */
package com.veltavan.bxjd.view.main;

final class InsuranceVisibilityConsumer implements io.reactivex.functions.Consumer {

    private final InsuranceFragment fragment;

    private InsuranceVisibilityConsumer(InsuranceFragment fragment) {
        this.fragment = fragment;
    }

    public static io.reactivex.functions.Consumer create(final InsuranceFragment fragment) {
        return new InsuranceVisibilityConsumer(fragment);
    }


    @Override
    public void accept(Object obj) throws Exception {
        // An emission that is not a Boolean makes the cast throw, and accept reports that failure
        // to its caller.
        this.fragment.onCameraPermissionResult((Boolean)obj);
    }
}
