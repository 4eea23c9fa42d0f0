/*
 * Loads customization data for several screens through CustomApi, and each public method starts
 * one or two token-refreshing requests. Every request passes through run(), which records it in
 * running. Its Reply then builds a fresh CustomSchemeResultBean, fills only the part that request
 * returns, and hands it to the callback that was current when the call started. A Reply removes
 * its request from running when it finishes either way, so cancel() reaches only requests still in
 * flight. An error shows the exception's message as a toast before the callback's onFailure.
 */
package com.veltavan.bxjd.presenter;

import android.content.Context;

import io.reactivex.Observable;

import com.example.webdemo.ResultCallback;
import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.utils.ToastUtils;
import com.veltavan.bxjd.bean.preseneter.custom.CustomSchemeResultBean;
import com.veltavan.bxjd.model.CustomViewModel;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.requstbody.custom.SchemeListBody;
import com.veltavan.bxjd.network.bean.resultbean.CustomListBean;
import com.veltavan.bxjd.network.integral.IntegralTipsRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.custom.CounselorSchemeGuatanteeTypeResult;
import com.veltavan.bxjd.network.result.custom.CounselorSchemeListResult;
import com.veltavan.bxjd.network.result.custom.CustomListResult;
import com.veltavan.bxjd.network.result.custom.RecommendCityResult;
import com.veltavan.bxjd.network.result.integral.TipsResult;
import com.veltavan.bxjd.presenter.request.custom.CustomSchemeDataRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 定制相关的数据：推荐城市、定制中心(提示图、方案总数、定制列表)、顾问按城市和保障类型查看的定制。
 * 结果都以CustomSchemeResultBean交给对应的回调。
 */
public class RecommendCityLoader2 {
    private final Context context;
    private final CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);
    /**
     * Requests started through run() that have not replied yet; run() adds to it, and each Reply
     * and cancel() remove from it.
     */
    private final List<TokenRefreshRequest<?>> running = new ArrayList<>();
    /**
     * Each callback serves one method: callback for load(), dataCallback for load(request),
     * tipsCallback and countCallback for requestTips(), typeCallback for requestGuaranteeTypes(),
     * schemeCallback for requestSchemeList(); changing one affects only calls made afterwards.
     */
    private DataLoader.Callback callback;
    private DataLoader.Callback dataCallback;
    private DataLoader.Callback tipsCallback;
    private DataLoader.Callback countCallback;
    private DataLoader.Callback typeCallback;
    private DataLoader.Callback schemeCallback;

    public RecommendCityLoader2(Context context) {
        this.context = context;
    }

    public void setCallback(DataLoader.Callback callback) {
        this.callback = callback;
    }

    public void setDataCallback(DataLoader.Callback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void setTipsCallback(DataLoader.Callback tipsCallback) {
        this.tipsCallback = tipsCallback;
    }

    public void setCountCallback(DataLoader.Callback countCallback) {
        this.countCallback = countCallback;
    }

    public void setTypeCallback(DataLoader.Callback typeCallback) {
        this.typeCallback = typeCallback;
    }

    public void setSchemeCallback(DataLoader.Callback schemeCallback) {
        this.schemeCallback = schemeCallback;
    }

    /**
     * 推荐城市
     */
    public void load() {
        // Read once here; the Reply keeps the callback it was built with, just as the other
        // methods do through the constructor argument.
        final DataLoader.Callback target = callback;
        run(new TokenRefreshRequest<RecommendCityResult>() {
            @Override
            protected Observable<RecommendCityResult> createRequest() {
                return RepositoryUtils.handleResponse(api.getRecommendCities());
            }
        }, new Reply<RecommendCityResult>(target) {
            @Override
            void fill(CustomSchemeResultBean bean, RecommendCityResult response) {
                bean.setRecommendCityItemList(response.data);
            }
        });
    }

    /**
     * 定制中心的一页定制
     */
    public void load(CustomSchemeDataRequest request) {
        // The caller sets the page on request before this call, and this same request object is
        // what cancel() later cancels.
        run(request, new Reply<CustomListResult>(dataCallback) {
            @Override
            void fill(CustomSchemeResultBean bean, CustomListResult response) {
                List<CustomViewModel> models = new ArrayList<>();
                // A null data list gives an empty model list, so setDatas always receives a list,
                // empty when the server sent none.
                if (response.getData() != null) {
                    for (CustomListBean item : response.getData()) {
                        models.add(new CustomViewModel(item));
                    }
                }
                bean.setDatas(models);
            }
        });
    }

    /**
     * 定制中心的头图和按钮提示，随后是方案总数
     */
    public void requestTips() {
        IntegralTipsRequest request = new IntegralTipsRequest();
        // Both tip entries are asked for by key in one request, and the bean's tips hold whatever
        // the server returns for them.
        request.setTipKeys(Arrays.asList("CustomizedIndexImage", "CustomizedFreeBtnTip"));
        run(request, new Reply<TipsResult>(tipsCallback) {
            @Override
            void fill(CustomSchemeResultBean bean, TipsResult response) {
                bean.setTips(response.getData());
            }
        });
        // Starts at once, alongside the tips request; the two replies may arrive in either order,
        // and each reaches its own callback.
        run(new TokenRefreshRequest<StringResult>() {
            @Override
            protected Observable<StringResult> createRequest() {
                return RepositoryUtils.handleResponse(api.getSchemeTotal());
            }
        }, new Reply<StringResult>(countCallback) {
            @Override
            void fill(CustomSchemeResultBean bean, StringResult response) {
                bean.setSchemeCount(response.data);
            }
        });
    }

    /**
     * 某城市的定制涉及的保障类型
     */
    public void requestGuaranteeTypes(final String cityId) {
        run(new TokenRefreshRequest<CounselorSchemeGuatanteeTypeResult>() {
            @Override
            protected Observable<CounselorSchemeGuatanteeTypeResult> createRequest() {
                return RepositoryUtils.handleResponse(api.getCustomGuaranteeTypes(cityId));
            }
        }, new Reply<CounselorSchemeGuatanteeTypeResult>(typeCallback) {
            @Override
            void fill(CustomSchemeResultBean bean, CounselorSchemeGuatanteeTypeResult response) {
                bean.setGuaranteeTypeItemList(response.data);
            }
        });
    }

    /**
     * 某城市、某保障类型下的定制(顾问出方案用)
     */
    public void requestSchemeList(final SchemeListBody body) {
        run(new TokenRefreshRequest<CounselorSchemeListResult>() {
            @Override
            protected Observable<CounselorSchemeListResult> createRequest() {
                return RepositoryUtils.handleResponse(api.getCustomsOfCity(body));
            }
        }, new Reply<CounselorSchemeListResult>(schemeCallback) {
            @Override
            void fill(CustomSchemeResultBean bean, CounselorSchemeListResult response) {
                bean.setSchemeItems(response.data);
            }
        });
    }

    public void cancel() {
        // Iterates over a copy so the loop is not disturbed if cancelling a request leads back
        // into a Reply that removes it from running.
        for (TokenRefreshRequest<?> request : new ArrayList<>(running)) {
            request.cancel();
        }
        running.clear();
    }

    /**
     * The request is registered and linked to its reply before execute, so even a reply that comes
     * back at once finds and removes the right entry.
     */
    private <T> void run(TokenRefreshRequest<T> request, Reply<T> reply) {
        running.add(request);
        reply.request = request;
        request.execute(reply);
    }

    /**
     * Subclasses supply only fill(), which says which field of the bean the response sets.
     */
    private abstract class Reply<T> extends ResultCallback<T> {
        private final DataLoader.Callback target;
        private TokenRefreshRequest<T> request;

        Reply(DataLoader.Callback target) {
            this.target = target;
        }

        abstract void fill(CustomSchemeResultBean bean, T response);

        @Override
        public void onNext2(T response) {
            // Removed before the null check, so a request whose callback was unset still leaves
            // running.
            running.remove(request);
            if (target == null) return;
            // A new bean per reply, so the results of different requests never share or overwrite
            // each other's fields.
            CustomSchemeResultBean bean = new CustomSchemeResultBean();
            fill(bean, response);
            target.onSuccess(bean);
        }

        @Override
        public void onError2(Throwable throwable) {
            running.remove(request);
            // The toast appears even when no callback was set.
            ToastUtils.showToast(context, throwable.getMessage());
            if (target != null) target.onFailure();
        }
    }
}
