/*
 * Requests the user's custom plans through a TokenRefreshRequest and passes the response's list to
 * the callback unchanged. The call is built from the HomeApi service created with the loader. The
 * result arrives in onNext2 or onError2. A failure calls only onFailure and shows no toast, so any
 * message is left to the callback.
 */
package com.veltavan.bxjd.data.home;

import android.content.Context;

import io.reactivex.Observable;

import com.example.webdemo.ResultCallback;
import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.HomeApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.IndexMyCustomBean;
import com.veltavan.bxjd.network.result.index.IndexMyCustomResult;

import java.util.List;

/**
 * 首页的我的定制(方案数、顾问头像、保障类型)，需登录
 */
public class MyCustomLoader {

    public interface MyCustomCallback {
        void onSuccess(List<IndexMyCustomBean> list);

        void onFailure();
    }

    private final HomeApi api = RetrofitClient.getInstance().createService(HomeApi.class);
    private MyCustomCallback callback;

    /**
     * The context is not stored.
     */
    public MyCustomLoader(Context context) {
    }

    public void setCallback(MyCustomCallback callback) {
        this.callback = callback;
    }

    public void load() {
        new TokenRefreshRequest<IndexMyCustomResult>() {
            @Override
            protected Observable<IndexMyCustomResult> createRequest() {
                return RepositoryUtils.handleResponse(api.getMyCustoms());
            }
        }.execute(new ResultCallback<IndexMyCustomResult>() {
            @Override
            public void onNext2(IndexMyCustomResult response) {
                // The callback field is read when the reply arrives, and a null callback drops the
                // list.
                if (callback != null) callback.onSuccess(response.data);
            }

            @Override
            public void onError2(Throwable throwable) {
                // The throwable is not passed on, so the callback learns only that the request
                // failed.
                if (callback != null) callback.onFailure();
            }
        });
    }
}
