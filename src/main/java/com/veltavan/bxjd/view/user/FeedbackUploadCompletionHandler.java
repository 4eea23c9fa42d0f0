/*
 * Qiniu UpCompletionHandler that hands an upload's key, ResponseInfo and JSON response unchanged
 * to FeedbackActivity.onUploadComplete.
 */
package com.veltavan.bxjd.view.user;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

final class FeedbackUploadCompletionHandler implements UpCompletionHandler {
  private final FeedbackActivity activity;

  private FeedbackUploadCompletionHandler(FeedbackActivity activity) {
    this.activity = activity;
  }

  public static UpCompletionHandler create(FeedbackActivity activity) {
    return new FeedbackUploadCompletionHandler(activity);
  }

  @Override
  public void complete(String key, ResponseInfo info, JSONObject response) {
    // No result checking happens here, so the activity decides what counts as success or failure.
    activity.onUploadComplete(key, info, response);
  }
}
