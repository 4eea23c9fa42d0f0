/*
 * Loads the cities that have counselors from WorkbenchApi.getRecommendCities, running a new
 * TokenRefreshRequest on each load call. Success hands response.data to the callback; failure
 * toasts the error message and then calls onFailure.
 */
package com.veltavan.bxjd.presenter;

import android.content.Context;

import io.reactivex.Observable;

import com.example.webdemo.ResultCallback;
import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.utils.ToastUtils;
import com.veltavan.bxjd.bean.location.RecommendCityItem;
import com.veltavan.bxjd.network.api.WorkbenchApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.custom.RecommendCityResult;

import java.util.List;

/**
 * 有顾问的城市(找顾问时切换城市用)
 */
public class RecommendCityLoader {

    public interface RecommendCityCallback {
        void onSuccess(List<RecommendCityItem> cities);

        void onFailure();
    }

    /**
     * Used only for the error toast.
     */
    private final Context context;
    private final WorkbenchApi api = RetrofitClient.getInstance().createService(WorkbenchApi.class);
    private RecommendCityCallback callback;

    public RecommendCityLoader(Context context) {
        this.context = context;
    }

    public void setCallback(RecommendCityCallback callback) {
        this.callback = callback;
    }

    public void load() {
        // A new anonymous request is built on every call.
        new TokenRefreshRequest<RecommendCityResult>() {
            @Override
            protected Observable<RecommendCityResult> createRequest() {
                return RepositoryUtils.handleResponse(api.getRecommendCities());
            }
        }.execute(new ResultCallback<RecommendCityResult>() {
            @Override
            public void onNext2(RecommendCityResult response) {
                // Reads the callback field when the result arrives, not when load started, so a
                // callback set or cleared in between is the one used.
                if (callback != null) callback.onSuccess(response.data);
            }

            @Override
            public void onError2(Throwable throwable) {
                ToastUtils.showToast(context, throwable.getMessage());
                // The toast appears even when no callback is set.
                if (callback != null) callback.onFailure();
            }
        });
    }
}
