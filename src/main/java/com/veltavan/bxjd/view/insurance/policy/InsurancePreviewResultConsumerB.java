/*
 * RxJava consumer that passes each emitted value to
 * InsurancePreviewActivity.onCameraPermissionResult as a Boolean.
 */
package com.veltavan.bxjd.view.insurance.policy;

import io.reactivex.functions.Consumer;

final class InsurancePreviewResultConsumerB implements Consumer {
    private final InsurancePreviewActivity activity;

    private InsurancePreviewResultConsumerB(InsurancePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object granted) throws Exception {
        // The consumer is raw-typed, so the value is cast here; any emission that is not a Boolean
        // throws ClassCastException.
        activity.onCameraPermissionResult((Boolean) granted);
    }

    public static Consumer create(InsurancePreviewActivity activity) {
        return new InsurancePreviewResultConsumerB(activity);
    }
}
