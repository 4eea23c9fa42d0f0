/*
 * Handles a consultant's products over CustomApi: listing a page, saving a product body and
 * deleting by id. Each method executes a token-refreshing request with a Reply bound to the
 * callback set at that moment. The Reply either converts the typed response into a
 * PlanProductResult that carries only that operation's part and passes it on, or shows the error
 * as a toast and calls onFailure.
 */
package com.veltavan.bxjd.presenter.impl;

import android.content.Context;

import io.reactivex.Observable;

import com.example.webdemo.ResultCallback;
import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.utils.ToastUtils;
import com.veltavan.bxjd.bean.preseneter.designplan.PlanProductResult;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.requstbody.designplan.SaveProductBody;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.designplan.DesignPlanProductResult;
import com.veltavan.bxjd.network.result.designplan.SaveProductResult;
import com.veltavan.bxjd.presenter.DataLoader;
import com.veltavan.bxjd.presenter.request.product.ProductListRequest;

/**
 * 顾问产品：列表、添加/修改保费、删除。结果以PlanProductResult交给各自的回调。
 */
public class DeleteProductPresenter {
    private final Context context;
    private final CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);
    /**
     * productListCallback serves getProductList, saveCallback serves saveProduct, and
     * deleteCallback serves deleteProduct.
     */
    private DataLoader.Callback productListCallback;
    private DataLoader.Callback saveCallback;
    private DataLoader.Callback deleteCallback;

    public DeleteProductPresenter(Context context) {
        this.context = context;
    }

    public void setProductListCallback(DataLoader.Callback callback) {
        this.productListCallback = callback;
    }

    public void setSaveCallback(DataLoader.Callback callback) {
        this.saveCallback = callback;
    }

    public void setDeleteCallback(DataLoader.Callback callback) {
        this.deleteCallback = callback;
    }

    public void getProductList(ProductListRequest request) {
        // The caller builds the request and sets its page; this method only attaches the reply.
        request.execute(new Reply<DesignPlanProductResult>(productListCallback) {
            @Override
            PlanProductResult toResult(DesignPlanProductResult response) {
                PlanProductResult result = new PlanProductResult();
                // Only the product list is filled, and the result's other fields stay at their
                // defaults.
                result.setProductList(response.getData());
                return result;
            }
        });
    }

    public void saveProduct(final SaveProductBody body) {
        // body is captured by reference and read only inside createRequest, where it is sent.
        new TokenRefreshRequest<SaveProductResult>() {
            @Override
            protected Observable<SaveProductResult> createRequest() {
                return RepositoryUtils.handleResponse(api.saveProduct(body));
            }
        }.execute(new Reply<SaveProductResult>(saveCallback) {
            @Override
            PlanProductResult toResult(SaveProductResult response) {
                PlanProductResult result = new PlanProductResult();
                // The saved product returned by the server is passed on as the save bean.
                result.setSaveProductBean(response.getData());
                return result;
            }
        });
    }

    public void deleteProduct(final String productId) {
        new TokenRefreshRequest<StringResult>() {
            @Override
            protected Observable<StringResult> createRequest() {
                return RepositoryUtils.handleResponse(api.deleteProduct(productId));
            }
        }.execute(new Reply<StringResult>(deleteCallback) {
            @Override
            PlanProductResult toResult(StringResult response) {
                // The response body is not inspected: reaching onNext2 is what marks the delete as
                // done, so the result carries only a true flag.
                PlanProductResult result = new PlanProductResult();
                result.setDetele(true);
                return result;
            }
        });
    }

    /**
     * Hands a response to the callback that was set when the call started; a failure shows the
     * server's message.
     */
    private abstract class Reply<T> extends ResultCallback<T> {
        private final DataLoader.Callback callback;

        Reply(DataLoader.Callback callback) {
            this.callback = callback;
        }

        abstract PlanProductResult toResult(T response);

        @Override
        public void onNext2(T response) {
            // toResult runs only when a callback is set, so nothing is built for an unset one.
            if (callback != null) callback.onSuccess(toResult(response));
        }

        @Override
        public void onError2(Throwable throwable) {
            // The toast appears even when no callback is set.
            ToastUtils.showToast(context, throwable.getMessage());
            if (callback != null) callback.onFailure();
        }
    }
}
