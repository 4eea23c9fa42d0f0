/*
 * Stand-in for the loan plugin framework's entry (com.quanora.kepler.api.KeplerAgent), which no
 * registry serves: the O-loan runs as a plugin that framework downloads and loads, and neither the
 * framework nor the plugin can be had. A start always reports the plugin missing.
 */
package com.quanora.kepler.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry to the loan flows. The O-loan runs as a downloaded plugin that this app does not bundle,
 * so a start reports failure through the callback, on the main thread: code 1 for parameters
 * that are not a JSON object, code 2 when the plugin is not available.
 */
public class KeplerAgent {

    public static final int ERROR_PARAMS = 1;
    public static final int ERROR_NO_PLUGIN = 2;

    public static void startOLoan(Activity activity, String params, final KeplerCallback callback) {
        int code = ERROR_NO_PLUGIN;
        String msg = "贷款服务暂不可用";
        try {
            new JSONObject(params);
        } catch (JSONException | NullPointerException e) {
            code = ERROR_PARAMS;
            msg = "参数错误";
        }
        final Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("msg", msg);
        final int failure = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onFailure(failure, bundle);
            }
        });
    }
}
