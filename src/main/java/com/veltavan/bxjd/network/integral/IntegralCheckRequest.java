/*
 * Queries points for one reward item: the constructor creates an IntegralApi and an empty
 * IntegralCheckUpBean, setCheckParams fills that bean, and createRequest posts the same bean
 * through checkIntegral. Call setCheckParams before the request is created, or the bean goes out
 * with only the fields it started with.
 */
package com.veltavan.bxjd.network.integral;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.uploadbean.IntegralCheckUpBean;
import com.veltavan.bxjd.network.result.integral.IntegralCheckResult;
import com.veltavan.bxjd.network.service.IntegralApi;

/**
 * 积分查询
 */
public class IntegralCheckRequest extends TokenRefreshRequest<IntegralCheckResult> {

    private IntegralApi api;

    private IntegralCheckUpBean request;

    public IntegralCheckRequest() {
        api = new IntegralApi();
        request = new IntegralCheckUpBean();
    }

    @Override
    protected Observable<IntegralCheckResult> createRequest() {

        return api.checkIntegral(request);
    }

    /**
     * rewardItemCode	奖励项编码
     json	json参数
     */
    public void setCheckParams(String rewardItemCode, String json) {
        request.setRewardItemCode(rewardItemCode);
        request.setJson(json);
    }
}
