/*
 * Fetches the insurance types a product can offer and delivers them, wrapped in a
 * GuaranteeTypeResult, to the DataLoader callback set beforehand. The call goes through a
 * TokenRefreshRequest over CustomApi. On success, the response's list is passed on unchanged. On
 * failure, the error is shown as a toast and then onFailure is called.
 */
package com.veltavan.bxjd.data.presenter;

import android.content.Context;

import io.reactivex.Observable;

import com.example.webdemo.ResultCallback;
import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.utils.ToastUtils;
import com.veltavan.bxjd.bean.designplan.GuaranteeTypeItem;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.designplan.ChooseGuaranteeTypeResult;
import com.veltavan.bxjd.presenter.DataLoader;

import java.util.List;

/**
 * 产品可选的保障类型
 */
public class GuaranteeTypePresenter {
    private final Context context;
    private final CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);
    private DataLoader.Callback loadCallback;

    public GuaranteeTypePresenter(Context context) {
        this.context = context;
    }

    public void setLoadCallback(DataLoader.Callback callback) {
        this.loadCallback = callback;
    }

    /**
     * The listener is not used: the result goes to the load callback.
     */
    public void load(DataLoader.DataListener listener) {
        // The callback is captured when load starts, so a later setLoadCallback does not redirect
        // a request already in flight. It is not null-checked, so it must be set before load is
        // called.
        final DataLoader.Callback callback = loadCallback;
        new TokenRefreshRequest<ChooseGuaranteeTypeResult>() {
            @Override
            protected Observable<ChooseGuaranteeTypeResult> createRequest() {
                return RepositoryUtils.handleResponse(api.getInsureTypes());
            }
        }.execute(new ResultCallback<ChooseGuaranteeTypeResult>() {
            @Override
            public void onNext2(ChooseGuaranteeTypeResult response) {
                // The list arrives as the generic CallbackResult type; the concrete class is what
                // carries getGuaranteeTypes.
                callback.onSuccess(new GuaranteeTypeResult(response.data));
            }

            @Override
            public void onError2(Throwable throwable) {
                ToastUtils.showToast(context, throwable.getMessage());
                // The toast is shown first and then onFailure is called, so the message appears
                // whatever the callback does.
                callback.onFailure();
            }
        });
    }

    /**
     * The list is kept by reference.
     */
    public static class GuaranteeTypeResult extends DataLoader.CallbackResult {
        private final List<GuaranteeTypeItem> guaranteeTypes;

        GuaranteeTypeResult(List<GuaranteeTypeItem> guaranteeTypes) {
            this.guaranteeTypes = guaranteeTypes;
        }

        public List<GuaranteeTypeItem> getGuaranteeTypes() {
            return guaranteeTypes;
        }
    }
}
