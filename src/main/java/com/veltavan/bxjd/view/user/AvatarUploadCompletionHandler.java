/*
 * Qiniu UpCompletionHandler that passes an upload's key, ResponseInfo and JSON response straight
 * to AvatarActivity.onUploadComplete.
 */
package com.veltavan.bxjd.view.user;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

final class AvatarUploadCompletionHandler implements UpCompletionHandler {
  private final AvatarActivity activity;

  private AvatarUploadCompletionHandler(AvatarActivity activity) {
    this.activity = activity;
  }

  public static UpCompletionHandler create(AvatarActivity activity) {
    return new AvatarUploadCompletionHandler(activity);
  }

  @Override
  public void complete(String key, ResponseInfo info, JSONObject response) {
    // Nothing is inspected here, so deciding between success and failure is left to the activity.
    activity.onUploadComplete(key, info, response);
  }
}
