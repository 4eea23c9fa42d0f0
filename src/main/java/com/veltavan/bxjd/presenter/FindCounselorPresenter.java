/*
 * Runs three separate counselor queries on one WorkbenchApi: a city's specialty types, a filtered
 * counselor list and a recommended list. Each call executes a new anonymous TokenRefreshRequest
 * with a ResultCallback. On success it passes the response's data to a listener; on error it
 * toasts the error message and calls onFailure. Both list queries share the private load helper
 * but have their own listener fields, so their results stay apart.
 */
package com.veltavan.bxjd.presenter;

import android.content.Context;

import io.reactivex.Observable;

import com.example.webdemo.ResultCallback;
import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.utils.ToastUtils;
import com.veltavan.bxjd.bean.counselor.FindCounselorTypeBean;
import com.veltavan.bxjd.bean.counselor.GoodCounselorItem;
import com.veltavan.bxjd.network.api.WorkbenchApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.requstbody.searchconsultant.ConsultantListBody;
import com.veltavan.bxjd.network.result.consultant.FindCounselorTypeResult;
import com.veltavan.bxjd.network.result.consultant.SearchCosultantResult;

import java.util.List;

/**
 * 找顾问：城市的顾问擅长方向、按条件筛选的顾问、推荐顾问
 */
public class FindCounselorPresenter {

    /**
     * Receives the list for either the filtered search or the recommendations, depending on which
     * setter it was given to.
     */
    public interface CounselorListListener {
        void onSuccess(List<GoodCounselorItem> consultants);

        void onFailure();
    }

    public interface TypeListener {
        void onSuccess(FindCounselorTypeBean result);

        void onFailure();
    }

    private final Context context;
    /**
     * Created once per presenter and shared by all three queries.
     */
    private final WorkbenchApi api = RetrofitClient.getInstance().createService(WorkbenchApi.class);
    private CounselorListListener counselorListListener;
    private CounselorListListener recommendListener;
    private TypeListener typeListener;

    public FindCounselorPresenter(Context context) {
        this.context = context;
    }

    public void setCounselorListListener(CounselorListListener counselorListListener) {
        this.counselorListListener = counselorListListener;
    }

    public void setRecommendListener(CounselorListListener recommendListener) {
        this.recommendListener = recommendListener;
    }

    public void setTypeListener(TypeListener typeListener) {
        this.typeListener = typeListener;
    }

    public void loadTypes(final String cityId) {
        // Copied now so the result goes to the listener that was set when loading started, even if
        // setTypeListener is called in the meantime.
        final TypeListener listener = typeListener;
        new TokenRefreshRequest<FindCounselorTypeResult>() {
            @Override
            protected Observable<FindCounselorTypeResult> createRequest() {
                // cityId is final so the anonymous request can capture it.
                return RepositoryUtils.handleResponse(api.getCounselorTypes(cityId));
            }
        }.execute(new ResultCallback<FindCounselorTypeResult>() {
            @Override
            public void onNext2(FindCounselorTypeResult response) {
                // Passes response.data on; with a null listener the result is simply dropped.
                if (listener != null) listener.onSuccess(response.data);
            }

            @Override
            public void onError2(Throwable throwable) {
                // The toast shows whether or not a listener is set.
                ToastUtils.showToast(context, throwable.getMessage());
                if (listener != null) listener.onFailure();
            }
        });
    }

    public void loadCounselors(final ConsultantListBody body) {
        // Passes the current counselorListListener to load, which fixes which listener gets this
        // result.
        load(new TokenRefreshRequest<SearchCosultantResult>() {
            @Override
            protected Observable<SearchCosultantResult> createRequest() {
                return RepositoryUtils.handleResponse(api.getCounselors(body));
            }
        }, counselorListListener);
    }

    public void loadRecommendCounselors() {
        // Follows the same path as loadCounselors, but with no filter body and with the recommend
        // listener.
        load(new TokenRefreshRequest<SearchCosultantResult>() {
            @Override
            protected Observable<SearchCosultantResult> createRequest() {
                return RepositoryUtils.handleResponse(api.getRecommendCounselors());
            }
        }, recommendListener);
    }

    /**
     * The listener set when the request starts gets its result.
     */
    private void load(TokenRefreshRequest<SearchCosultantResult> request, final CounselorListListener listener) {
        // Both list queries end here, so any change to toast or failure handling affects both at
        // once.
        request.execute(new ResultCallback<SearchCosultantResult>() {
            @Override
            public void onNext2(SearchCosultantResult response) {
                if (listener != null) listener.onSuccess(response.data);
            }

            @Override
            public void onError2(Throwable throwable) {
                ToastUtils.showToast(context, throwable.getMessage());
                if (listener != null) listener.onFailure();
            }
        });
    }
}
