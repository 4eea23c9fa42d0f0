/*
 * Stand-in for the Qiniu upload SDK (com.qiniu.android, which uploads to Qiniu's own servers).
 * put() posts the file bytes to the stand-in server, POST <base>/upload?key=..&token=.., where
 * <base> is the app's "url" preference; the server stores the file and answers {"key","hash"}.
 * The handler gets the key, the outcome and that answer on the main thread; a file that is not
 * there fails at once, as the SDK's does.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;
import com.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void put(File file, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        if (!file.isFile()) {
            finish(completionHandler, key, new ResponseInfo(-3, "no such file: " + file), null);
            return;
        }
        HttpUrl base = HttpUrl.parse(SpUtils.getString("url", "") + "/upload");
        if (base == null) {
            finish(completionHandler, key, new ResponseInfo(-1, "no upload host: the \"url\" preference is not set"), null);
            return;
        }
        HttpUrl.Builder url = base.newBuilder().addQueryParameter("token", token);
        if (key != null) {
            url.addQueryParameter("key", key);
        }
        String mimeType = options != null && options.mimeType != null ? options.mimeType : "application/octet-stream";
        Request request = new Request.Builder()
                .url(url.build())
                .post(RequestBody.create(MediaType.parse(mimeType), file))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(completionHandler, key, new ResponseInfo(-1, e.toString()), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                JSONObject json = null;
                try {
                    json = new JSONObject(text);
                } catch (JSONException e) {
                    // not JSON: json stays null
                }
                String error = response.isSuccessful() ? null : json != null ? json.optString("error", text) : text;
                if (error == null && json == null) {
                    error = "unreadable answer: " + text;
                }
                String storedKey = json != null ? json.optString("key", key) : key;
                finish(completionHandler, storedKey, new ResponseInfo(response.code(), error), json);
            }
        });
    }

    private void finish(UpCompletionHandler handler, String key, ResponseInfo info, JSONObject response) {
        mainHandler.post(() -> handler.complete(key, info, response));
    }
}
