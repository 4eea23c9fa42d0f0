/*
 * Builds one Retrofit instance over an OkHttp client and turns service interfaces into callable
 * APIs. The client adds RequestInterceptor, basic logging, a 15 second connect timeout, a 45
 * second read timeout, the delegating hostname verifier and an in-memory cookie jar, and Gson
 * parses dates as yyyy-MM-dd HH:mm:ss. The base URL is fixed when an instance is built.
 */
package com.example.webdemo.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * volatile lets the unlocked check in getInstance see a fully built instance.
     */
    private static volatile RetrofitClient instance = null;
    private Retrofit retrofit;

    public static RetrofitClient getInstance() {
        // Double-checked: the lock is taken only while no instance exists, and the second check
        // stops two threads from each building one.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }

        return instance;
    }

    public RetrofitClient() {
        this(true);
    }

    public <T> T createService(final Class<T> clazz) {
        return this.retrofit.create(clazz);
    }

    /**
     * The base URL is read from preferences once here, so a URL saved later takes effect only in a
     * newly built client.
     */
    private RetrofitClient(final boolean hasRxJavaAdapter) {

        final Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        final Retrofit.Builder builder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(createHttpClient());

        // Needed for service methods that return RxJava 2 types such as Observable.
        if (hasRxJavaAdapter) {
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            ;
        }
        // a base URL saved in preferences takes precedence over the built-in one
        if (TextUtils.isEmpty(SpUtils.getString("url", ""))){
            // A missing key reads as the empty default, so it falls back here just like an empty
            // saved value.
            builder
                    .baseUrl(ApiUrls.getBaseUrl());
        }else {
            builder
                    .baseUrl(SpUtils.getString("url", ""));
        }

        this.retrofit = builder
                .build();
    }

    private OkHttpClient createHttpClient() {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // RequestInterceptor is added first, so the logging interceptor sees the request after it
        // has run.
        return new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(loggingInterceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .hostnameVerifier(DelegatingHostnameVerifier.getInstance())
                .cookieJar(new CookieJar() {
                    // Cookies are kept in memory, keyed by host name only, so path and port do not
                    // separate them.
                    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

                    @Override
                    public synchronized void saveFromResponse(HttpUrl httpUrl, List<Cookie> cookies) {
                        // Each response replaces the whole cookie list stored for its host.
                        cookieStore.put(httpUrl.host(), cookies);
                    }

                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl httpUrl) {
                        List<Cookie> cookies = cookieStore.get(httpUrl.host());
                        // A host with no saved cookies gets a new empty list rather than null.
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                })
                .build();
    }
}
