package com.example.webdemo.network;

import android.text.TextUtils;

import com.utils.SpUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: bearer <access_token>" (from the "account" preferences) to each request
 * while the user is logged in, and sends the live server's requests (path /interface.php) to the
 * "liveUrl" preference when it is set.
 */
public class RequestInterceptor implements Interceptor {

    private static final String LIVE_PATH = "/interface.php";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        String liveUrl = SpUtils.getString("liveUrl", "");
        HttpUrl live = TextUtils.isEmpty(liveUrl) ? null : HttpUrl.parse(liveUrl);
        if (live != null && LIVE_PATH.equals(request.url().encodedPath())) {
            builder.url(request.url().newBuilder()
                    .scheme(live.scheme()).host(live.host()).port(live.port()).build());
        }

        String token = SpUtils.getString("access_token", "", "account");
        if (!TextUtils.isEmpty(token) && request.header("Authorization") == null) {
            builder.header("Authorization", "bearer " + token);
        }
        return chain.proceed(builder.build());
    }
}
