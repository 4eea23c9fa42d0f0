/*
 * Fetches the unread scheme count with one reused CustomCountRequest and passes the response's
 * data string, wrapped in a BottomCountResult, to the callback.
 */
package com.veltavan.bxjd.presenter.loader;

import android.content.Context;

import com.example.webdemo.ResultCallback;
import com.veltavan.bxjd.network.request.custom.CustomCountRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.presenter.DataLoader;
import com.veltavan.bxjd.presenter.result.BottomCountResult;

/**
 * 定制中心底部"我的定制"上的未读方案数
 */
public class BottomCountLoader {
    private final CustomCountRequest request = new CustomCountRequest();
    private DataLoader.Callback callback;

    public BottomCountLoader(Context context) {
    }

    public void setCallback(DataLoader.Callback callback) {
        this.callback = callback;
    }

    public void load() {
        // Captured now, so a callback set after load() does not receive this result; target must
        // be non-null when load() runs, because neither branch checks it.
        final DataLoader.Callback target = callback;
        request.execute(new ResultCallback<StringResult>() {
            @Override
            public void onNext2(StringResult response) {
                target.onSuccess(new BottomCountResult(response.data));
            }

            @Override
            public void onError2(Throwable throwable) {
                target.onFailure();
            }
        });
    }
}
