/*
 * Qiniu upload completion handler that passes the key, the response info and the response JSON
 * unchanged to the given fragment's onUploadComplete; it is built only through create.
 */
package com.veltavan.bxjd.view.main;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

final class FamilyUploadCompletion implements UpCompletionHandler {

    private final FamilyFragment fragment;

    private FamilyUploadCompletion(FamilyFragment fragment) {
        this.fragment = fragment;
    }

    public static UpCompletionHandler create(FamilyFragment fragment) {
        return new FamilyUploadCompletion(fragment);
    }

    @Override
    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
        fragment.onUploadComplete(s, responseInfo, jsonObject);
    }
}
