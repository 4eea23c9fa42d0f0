/*
 * Stand-in for the upyun upload SDK (com.upyun.library, not served by Maven Central).
 * formUpload() posts the file bytes to the stand-in server, POST <base>/upload?key=<save-key>,
 * where <base> is the app's "url" preference (com.utils.SpUtils), as the signed-in user: the
 * server has no upyun token call, so the request carries the access token the app keeps under
 * "access_token" in its "account" preferences; the password goes along as the token. On success
 * the listener gets the server's answer plus upyun's "code" 200 and "url" (the stored path).
 */
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public final class UploadEngine {

    private static final UploadEngine INSTANCE = new UploadEngine();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UploadEngine() {
    }

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    public void formUpload(File file, Map<String, Object> params, String operator, String password,
                           UpCompleteListener completeListener, UpProgressListener progressListener) {
        HttpUrl base = HttpUrl.parse(SpUtils.getString("url", "") + "/upload");
        if (base == null) {
            complete(completeListener, false, "no upload host: the \"url\" preference is not set");
            return;
        }
        Object saveKey = params.get(Params.SAVE_KEY);
        HttpUrl.Builder url = base.newBuilder();
        if (saveKey != null) {
            url.addQueryParameter("key", saveKey.toString());
        }
        if (password != null) {
            url.addQueryParameter("token", password);
        }
        Request.Builder request = new Request.Builder().url(url.build()).post(fileBody(file, progressListener));
        String accessToken = SpUtils.getString("access_token", "", "account");
        if (!accessToken.isEmpty()) {
            request.header("Authorization", "bearer " + accessToken);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(completeListener, false, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) {
                    complete(completeListener, false, text);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(text);
                    json.put("code", 200);
                    String key = json.optString("key");
                    json.put("url", key.startsWith("/") ? key : "/" + key);
                    complete(completeListener, true, json.toString());
                } catch (JSONException e) {
                    complete(completeListener, false, text);
                }
            }
        });
    }

    /** The file as a request body that reports each 8 KB sent. */
    private RequestBody fileBody(File file, UpProgressListener progressListener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long sent = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, read);
                        sent += read;
                        if (progressListener != null) {
                            long done = sent;
                            mainHandler.post(() -> progressListener.onRequestProgress(done, total));
                        }
                    }
                }
            }
        };
    }

    private void complete(UpCompleteListener listener, boolean success, String result) {
        mainHandler.post(() -> listener.onComplete(success, result));
    }
}
