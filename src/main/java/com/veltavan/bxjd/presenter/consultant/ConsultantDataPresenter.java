/*
 * Gets the consultant's workbench data from WorkbenchApi. Each public method builds its Retrofit
 * call and passes it, with a Reply, to run(), which wraps it in a TokenRefreshRequest and executes
 * it. On error, Reply shows the exception's message as a toast and then calls failure(); on
 * success it hands the result's data onward. Four of the five results go to callback fields that
 * are read at reply time and skipped while null. The product list goes instead to the callback
 * given to getProductList, with the page taken from pageIndex.
 */
package com.veltavan.bxjd.presenter.consultant;

import android.content.Context;

import io.reactivex.Observable;

import com.example.webdemo.ResultCallback;
import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.BaseResult;
import com.example.webdemo.network.RetrofitClient;
import com.utils.ToastUtils;
import com.veltavan.bxjd.adapter.counselor.ProductListAdapter;
import com.veltavan.bxjd.bean.workbench.IndexProductCaseBean;
import com.veltavan.bxjd.bean.workbench.MyIndexInfoBean;
import com.veltavan.bxjd.network.api.WorkbenchApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.ConsultantInfoBean;
import com.veltavan.bxjd.network.bean.resultbean.MyWorkBenchBean;
import com.veltavan.bxjd.network.result.workbeach.ConsultantInfoResult;
import com.veltavan.bxjd.network.result.workbeach.MyIndexInfoResult;
import com.veltavan.bxjd.network.result.workbeach.MyWorkBenchResult;
import com.veltavan.bxjd.network.result.workbeach.ProductCaseResult;
import com.veltavan.bxjd.network.result.workbeach.WorkBenchProductListResult;

import java.util.List;

/**
 * 顾问工作台的数据：顾问信息、工作台计数、产品列表、我的主页信息、主页里的产品和案例。
 * 每个结果交给当时设置的回调，所以回调可以在请求发出后再设置。
 */
public class ConsultantDataPresenter {

    /**
     * Each callback interface pairs onSuccess, which receives the result's data field, with a
     * no-argument onFailure that is called after the error toast.
     */
    public interface ConsultantInfoCallback {
        void onSuccess(ConsultantInfoBean bean);

        void onFailure();
    }

    public interface WorkBenchCallback {
        void onSuccess(MyWorkBenchBean bean);

        void onFailure();
    }

    public interface ProductListCallback {
        void onSuccess(List<ProductListAdapter.ProductItem> products);

        void onFailure();
    }

    public interface MyIndexInfoCallback {
        void onSuccess(MyIndexInfoBean bean);

        void onFailure();
    }

    public interface IndexProductCaseCallback {
        void onSuccess(IndexProductCaseBean bean);

        void onFailure();
    }

    private final Context context;
    private final WorkbenchApi api = RetrofitClient.getInstance().createService(WorkbenchApi.class);
    private ConsultantInfoCallback consultantInfoCallback;
    private WorkBenchCallback workBenchCallback;
    private MyIndexInfoCallback myIndexInfoCallback;
    private IndexProductCaseCallback indexProductCaseCallback;
    /**
     * The page sent by getProductList, passed unchanged to the API; it is null until setPageIndex
     * is called.
     */
    private String pageIndex;

    public ConsultantDataPresenter(Context context) {
        this.context = context;
    }

    public void setConsultantInfoCallback(ConsultantInfoCallback consultantInfoCallback) {
        this.consultantInfoCallback = consultantInfoCallback;
    }

    public void setWorkBenchCallback(WorkBenchCallback workBenchCallback) {
        this.workBenchCallback = workBenchCallback;
    }

    public void setMyIndexInfoCallback(MyIndexInfoCallback myIndexInfoCallback) {
        this.myIndexInfoCallback = myIndexInfoCallback;
    }

    public void setIndexProductCaseCallback(IndexProductCaseCallback indexProductCaseCallback) {
        this.indexProductCaseCallback = indexProductCaseCallback;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void loadConsultantInfo() {
        run(api.getConsultantInfo(), new Reply<ConsultantInfoResult>() {
            @Override
            void success(ConsultantInfoResult result) {
                if (consultantInfoCallback != null) consultantInfoCallback.onSuccess(result.data);
            }

            @Override
            void failure() {
                if (consultantInfoCallback != null) consultantInfoCallback.onFailure();
            }
        });
    }

    public void requestWorkBenchData() {
        run(api.getWorkBenchData(), new Reply<MyWorkBenchResult>() {
            @Override
            void success(MyWorkBenchResult result) {
                if (workBenchCallback != null) workBenchCallback.onSuccess(result.data);
            }

            @Override
            void failure() {
                if (workBenchCallback != null) workBenchCallback.onFailure();
            }
        });
    }

    /**
     * 一页产品(页码由setPageIndex给出)
     */
    public void getProductList(final ProductListCallback callback) {
        // pageIndex is read here, when the call is built, so changing it afterwards does not
        // affect a request already started.
        run(api.getProducts(pageIndex), new Reply<WorkBenchProductListResult>() {
            @Override
            void success(WorkBenchProductListResult result) {
                // Unlike the other methods there is no null check here, so callback must not be
                // null.
                callback.onSuccess(result.data);
            }

            @Override
            void failure() {
                callback.onFailure();
            }
        });
    }

    /**
     * requestMyIndexInfo and requestIndexProductCase are independent requests; if both are
     * started, their replies can come back in either order.
     */
    public void requestMyIndexInfo() {
        run(api.getMyIndexInfo(), new Reply<MyIndexInfoResult>() {
            @Override
            void success(MyIndexInfoResult result) {
                if (myIndexInfoCallback != null) myIndexInfoCallback.onSuccess(result.data);
            }

            @Override
            void failure() {
                if (myIndexInfoCallback != null) myIndexInfoCallback.onFailure();
            }
        });
    }

    public void requestIndexProductCase() {
        run(api.getProductCase(), new Reply<ProductCaseResult>() {
            @Override
            void success(ProductCaseResult result) {
                if (indexProductCaseCallback != null) indexProductCaseCallback.onSuccess(result.data);
            }

            @Override
            void failure() {
                if (indexProductCaseCallback != null) indexProductCaseCallback.onFailure();
            }
        });
    }

    /**
     * Retrofit's observables are cold: each subscription, a retry after a token refresh too,
     * sends the call again.
     */
    private <T extends BaseResult> void run(final Observable<T> call, Reply<T> reply) {
        // A fresh TokenRefreshRequest is made per call and no reference is kept, so requests run
        // independently and none can be cancelled through this class.
        new TokenRefreshRequest<T>() {
            @Override
            protected Observable<T> createRequest() {
                return RepositoryUtils.handleResponse(call);
            }
        }.execute(reply);
    }

    /**
     * The error toast is shared by every method; each one supplies only success and failure.
     */
    private abstract class Reply<T> extends ResultCallback<T> {
        abstract void success(T result);

        abstract void failure();

        @Override
        public void onNext2(T response) {
            // The whole result object reaches success, and each method picks out its data field
            // there.
            success(response);
        }

        @Override
        public void onError2(Throwable throwable) {
            // The toast comes first, then failure(), so the message shows whether or not a
            // callback field is set.
            ToastUtils.showToast(context, throwable.getMessage());
            failure();
        }
    }
}
