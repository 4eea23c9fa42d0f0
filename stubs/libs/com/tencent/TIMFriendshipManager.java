/*
 * Stand-in for the Tencent IM SDK (com.tencent TIM*, not served by Maven Central and needing a
 * native library and Tencent's servers): looks up user profiles. The profiles the app's backend
 * registers with the IM service come from the stand-in server, GET <base>/im/profiles?id=..,
 * where <base> is the app's "url" preference; the callback gets them on the main thread.
 */
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.utils.SpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> callback) {
        HttpUrl base = HttpUrl.parse(SpUtils.getString("url", "") + "/im/profiles");
        if (base == null) {
            handler.post(() -> callback.onError(-1, "no IM host: the \"url\" preference is not set"));
            return;
        }
        HttpUrl.Builder url = base.newBuilder();
        for (String identifier : identifiers) {
            url.addQueryParameter("id", identifier);
        }
        client.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onError(-1, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                List<TIMUserProfile> profiles = new ArrayList<>();
                for (JsonElement e : JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("result")) {
                    JsonObject p = e.getAsJsonObject();
                    profiles.add(new TIMUserProfile(p.get("identifier").getAsString(), p.get("nickName").getAsString(),
                            p.get("faceUrl").getAsString()));
                }
                handler.post(() -> callback.onSuccess(profiles));
            }
        });
    }
}
