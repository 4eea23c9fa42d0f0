/*
 * Requests the family score through a TokenRefreshRequest and passes the response's data bean to
 * the callback as it is. createRequest builds the call from the HomeApi service created when the
 * loader is constructed. The outcome arrives in onNext2 or onError2. Failures reach onFailure
 * without a toast, so any message to the user is left to the callback.
 */
package com.veltavan.bxjd.data.home;

import android.content.Context;

import io.reactivex.Observable;

import com.example.webdemo.ResultCallback;
import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.HomeApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.IndexFamilySoreBean;
import com.veltavan.bxjd.network.result.index.IndexFamilySoreResult;

/**
 * 首页的家庭风险指数(测评分、家庭称呼、头像)，需登录
 */
public class FamilyScoreLoader {

    public interface FamilyScoreCallback {
        void onSuccess(IndexFamilySoreBean soreBean);

        void onFailure();
    }

    private final HomeApi api = RetrofitClient.getInstance().createService(HomeApi.class);
    private FamilyScoreCallback callback;

    /**
     * The context is not stored.
     */
    public FamilyScoreLoader(Context context) {
    }

    public void setCallback(FamilyScoreCallback callback) {
        this.callback = callback;
    }

    public void load() {
        new TokenRefreshRequest<IndexFamilySoreResult>() {
            @Override
            protected Observable<IndexFamilySoreResult> createRequest() {
                return RepositoryUtils.handleResponse(api.getFamilyScore());
            }
        }.execute(new ResultCallback<IndexFamilySoreResult>() {
            @Override
            public void onNext2(IndexFamilySoreResult response) {
                // The callback is read at reply time, and a null callback drops the result.
                if (callback != null) callback.onSuccess(response.data);
            }

            @Override
            public void onError2(Throwable throwable) {
                // Only onFailure is called. The throwable is not passed on, so the callback cannot
                // see why the request failed.
                if (callback != null) callback.onFailure();
            }
        });
    }
}
