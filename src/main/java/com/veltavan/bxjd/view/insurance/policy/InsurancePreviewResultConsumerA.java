/*
 * RxJava consumer that passes each emitted value to
 * InsurancePreviewActivity.onStoragePermissionResult as a Boolean.
 */
package com.veltavan.bxjd.view.insurance.policy;

import io.reactivex.functions.Consumer;

final class InsurancePreviewResultConsumerA implements Consumer {
    private final InsurancePreviewActivity activity;

    private InsurancePreviewResultConsumerA(InsurancePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object granted) throws Exception {
        // The consumer is raw-typed, so the value is cast here; any emission that is not a Boolean
        // throws ClassCastException.
        activity.onStoragePermissionResult((Boolean) granted);
    }

    public static Consumer create(InsurancePreviewActivity activity) {
        return new InsurancePreviewResultConsumerA(activity);
    }
}
