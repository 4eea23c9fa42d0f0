/*
 * Qiniu upload completion handler that passes the upload's key, response info and JSON response
 * unchanged to InsurancePreviewActivity.onUploadComplete.
 */
package com.veltavan.bxjd.view.insurance.policy;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

final class InsurancePreviewUploadCompletionHandler implements UpCompletionHandler {
    private final InsurancePreviewActivity activity;

    private InsurancePreviewUploadCompletionHandler(InsurancePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // All three arguments go through as received, so the activity must handle whatever
        // ResponseInfo reports, including failed uploads.
        activity.onUploadComplete(key, info, response);
    }

    public static UpCompletionHandler create(InsurancePreviewActivity activity) {
        return new InsurancePreviewUploadCompletionHandler(activity);
    }
}
