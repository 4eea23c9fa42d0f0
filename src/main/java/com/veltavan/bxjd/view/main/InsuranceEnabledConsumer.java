/*
 * RxJava consumer that passes each emitted value, cast to Boolean, to the insurance fragment's
 * onStoragePermissionResult.
 */
package com.veltavan.bxjd.view.main;

final class InsuranceEnabledConsumer implements io.reactivex.functions.Consumer {

    private final InsuranceFragment fragment;

    private InsuranceEnabledConsumer(InsuranceFragment fragment) {
        this.fragment = fragment;
    }

    public static io.reactivex.functions.Consumer create(final InsuranceFragment fragment) {
        return new InsuranceEnabledConsumer(fragment);
    }


    @Override
    public void accept(Object obj) throws Exception {
        // An emission that is not a Boolean makes the cast throw, and accept reports that failure
        // to its caller.
        this.fragment.onStoragePermissionResult((Boolean)obj);
    }
}
