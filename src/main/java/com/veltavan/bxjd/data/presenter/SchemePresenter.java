/*
 * Runs two independent requests against CustomApi: loading a plan's detail and saving a plan. Each
 * request goes through a TokenRefreshRequest and reports to its own DataLoader callback. Both
 * package their outcome in a PlanResult: the detail reply fills schemeDetail, and the save reply
 * fills schemeId. Failures of either request go through fail, which shows the error as a toast and
 * then calls that request's onFailure.
 */
package com.veltavan.bxjd.data.presenter;

import android.content.Context;

import io.reactivex.Observable;

import com.example.webdemo.ResultCallback;
import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.utils.ToastUtils;
import com.veltavan.bxjd.data.request.body.PlanDetailBody;
import com.veltavan.bxjd.data.result.PlanResult;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.requstbody.designplan.SavePlanBody;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.designplan.OutSchemeDetailResult;
import com.veltavan.bxjd.presenter.DataLoader;

/**
 * 设计方案：载入定制信息与已存方案，保存方案
 */
public class SchemePresenter {
    private final Context context;
    private final CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);
    /**
     * Separate callbacks let a screen tell a finished load from a finished save, since both
     * deliver a PlanResult.
     */
    private DataLoader.Callback detailCallback;
    private DataLoader.Callback saveCallback;

    public SchemePresenter(Context context) {
        this.context = context;
    }

    public void setDetailCallback(DataLoader.Callback callback) {
        this.detailCallback = callback;
    }

    public void setSaveCallback(DataLoader.Callback callback) {
        this.saveCallback = callback;
    }

    public void loadDetail(final PlanDetailBody body) {
        // Captured at call time and not null-checked, so setDetailCallback must come before
        // loadDetail. Changing the callback later leaves this request's receiver unchanged.
        final DataLoader.Callback callback = detailCallback;
        new TokenRefreshRequest<OutSchemeDetailResult>() {
            @Override
            protected Observable<OutSchemeDetailResult> createRequest() {
                return RepositoryUtils.handleResponse(api.getPlanDetail(body));
            }
        }.execute(new ResultCallback<OutSchemeDetailResult>() {
            @Override
            public void onNext2(OutSchemeDetailResult response) {
                // Only schemeDetail is filled here, so a receiver of a load result reads the
                // detail and not an id.
                PlanResult result = new PlanResult();
                result.setSchemeDetail(response.data);
                callback.onSuccess(result);
            }

            @Override
            public void onError2(Throwable throwable) {
                fail(callback, throwable);
            }
        });
    }

    public void save(final SavePlanBody body) {
        // Captured in the same way as in loadDetail, so setSaveCallback must be called before
        // save.
        final DataLoader.Callback callback = saveCallback;
        new TokenRefreshRequest<StringResult>() {
            @Override
            protected Observable<StringResult> createRequest() {
                return RepositoryUtils.handleResponse(api.savePlan(body));
            }
        }.execute(new ResultCallback<StringResult>() {
            @Override
            public void onNext2(StringResult response) {
                PlanResult result = new PlanResult();
                // The save reply's data becomes the scheme id, and nothing else is set on this
                // result.
                result.setSchemeId(response.data);
                callback.onSuccess(result);
            }

            @Override
            public void onError2(Throwable throwable) {
                fail(callback, throwable);
            }
        });
    }

    /**
     * Shared by both requests. The toast is shown before onFailure, so the message appears
     * whatever the callback then does.
     */
    private void fail(DataLoader.Callback callback, Throwable throwable) {
        ToastUtils.showToast(context, throwable.getMessage());
        callback.onFailure();
    }
}
