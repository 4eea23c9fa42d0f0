/*
 * Reads and checks points (integral) data: single and multiple rule tips, the points flow for a
 * date, the personal total, and a reward check. Each method calls one endpoint of the api-package
 * IntegralApi created through RetrofitClient and returns it through
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.bean.uploadbean.IntegralCheckUpBean;
import com.veltavan.bxjd.network.result.integral.IntegralCheckResult;
import com.veltavan.bxjd.network.result.integral.IntegralListResult;
import com.veltavan.bxjd.network.result.integral.IntegralPersonalResult;
import com.veltavan.bxjd.network.result.integral.TipResult;
import com.veltavan.bxjd.network.result.integral.TipsResult;

import java.util.List;

public class IntegralApi {
    private com.veltavan.bxjd.network.api.IntegralApi service;

    public IntegralApi() {
        this.service = RetrofitClient.getInstance().createService(com.veltavan.bxjd.network.api.IntegralApi.class);
    }
    /**
     * 获取某个积分规则
     */
    public Observable<TipResult> getTip(String scheduleId) {
        // One schedule id yields one TipResult; getTips below fetches several in one call.
        return RepositoryUtils.handleResponse(service.getTip(scheduleId));
    }
    /**
     * 获取多个个积分规则
     */
    public Observable<TipsResult> getTips(List<String> list) {
        return RepositoryUtils.handleResponse(service.getTips(list));
    }
    /**
     * 积分流水
     */
    public Observable<IntegralListResult> getIntegralList(String date) {
        // The date string is forwarded as given to getIntegralFlow; its format is not checked
        // here.
        return RepositoryUtils.handleResponse(service.getIntegralFlow(date));
    }
    /**
     * 个人积分
     */
    public Observable<IntegralPersonalResult> getPersonalIntegral() {
        return RepositoryUtils.handleResponse(service.getPersonalIntegral());
    }
    /**
     * 检查积分
     */
    public Observable<IntegralCheckResult> checkIntegral(IntegralCheckUpBean bean) {
        // Sends the check bean to checkIntegralReward.
        return RepositoryUtils.handleResponse(service.checkIntegralReward(bean));
    }
}
