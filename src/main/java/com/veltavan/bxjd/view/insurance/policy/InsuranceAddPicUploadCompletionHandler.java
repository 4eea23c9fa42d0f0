/*
 * Adapts a Qiniu upload completion callback to the add-picture activity. It passes the key,
 * response info and JSON response to the activity's handler unchanged. Unlike the click listeners,
 * it makes no VdsAgent call.
 */
package com.veltavan.bxjd.view.insurance.policy;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

final class InsuranceAddPicUploadCompletionHandler implements UpCompletionHandler {
  private final InsuranceAddPicActivity activity;

  private InsuranceAddPicUploadCompletionHandler(InsuranceAddPicActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to obtain the handler, typed as
   * the library interface.
   */
  public static UpCompletionHandler create(InsuranceAddPicActivity activity) {
    return new InsuranceAddPicUploadCompletionHandler(activity);
  }

  @Override
  public void complete(String key, ResponseInfo info,
      JSONObject response) {
    activity.onUploadComplete(key, info, response);
  }
}
