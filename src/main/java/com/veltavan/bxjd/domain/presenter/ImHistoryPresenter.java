/*
 * Loads one page of the user's online consultation history and reports it to a
 * DataLoader.Callback. load builds a TokenRefreshRequest whose request is the HomeApi call passed
 * through RepositoryUtils.handleResponse, then executes it with a ResultCallback. On success the
 * response's data is wrapped in an ImHistoryResult; on error the message is toasted and onFailure
 * is called. The callback may be set or replaced between loads.
 */
package com.veltavan.bxjd.domain.presenter;

import android.content.Context;

import io.reactivex.Observable;

import com.example.webdemo.ResultCallback;
import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.utils.ToastUtils;
import com.veltavan.bxjd.domain.result.ImHistoryResult;
import com.veltavan.bxjd.network.api.HomeApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.message.IMHistoryMessageResult;
import com.veltavan.bxjd.presenter.DataLoader;

/**
 * 加载用户的在线咨询记录，结果以ImHistoryResult交给回调
 */
public class ImHistoryPresenter {
    private final Context context;
    /**
     * The service is created once per presenter and reused by every load.
     */
    private final HomeApi api = RetrofitClient.getInstance().createService(HomeApi.class);
    private DataLoader.Callback callback;

    public ImHistoryPresenter(Context context) {
        this.context = context;
    }

    public void setCallback(DataLoader.Callback callback) {
        this.callback = callback;
    }

    public void load(final String userId, final String pageIndex) {
        new TokenRefreshRequest<IMHistoryMessageResult>() {
            @Override
            protected Observable<IMHistoryMessageResult> createRequest() {
                // Called by the request itself, so the userId and pageIndex passed to load are the
                // ones captured here.
                return RepositoryUtils.handleResponse(api.getImHistory(userId, pageIndex));
            }
        }.execute(new ResultCallback<IMHistoryMessageResult>() {
            @Override
            public void onNext2(IMHistoryMessageResult response) {
                // A load started with no callback set drops its result.
                if (callback != null) callback.onSuccess(new ImHistoryResult(response.data));
            }

            @Override
            public void onError2(Throwable throwable) {
                // The toast appears even when no callback is set; onFailure is called after it.
                ToastUtils.showToast(context, throwable.getMessage());
                if (callback != null) callback.onFailure();
            }
        });
    }
}
