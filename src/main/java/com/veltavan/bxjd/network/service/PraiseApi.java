/*
 * Records a praise action: submitPraise sends the praise type and a PraiseUpBean to the
 * countStatistic endpoint of the api-package PraiseApi from RetrofitClient, via
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.bean.uploadbean.PraiseUpBean;
import com.veltavan.bxjd.network.result.praise.PraiseResult;

public class PraiseApi {

    /**
     * Fully qualified because it shares the simple name PraiseApi with this class.
     */
    private com.veltavan.bxjd.network.api.PraiseApi service;

    public PraiseApi() {
        this.service = RetrofitClient.getInstance().createService(com.veltavan.bxjd.network.api.PraiseApi.class);
    }

    public Observable<PraiseResult> submitPraise(String praiseType, PraiseUpBean bean) {
        return RepositoryUtils.handleResponse(service.countStatistic(praiseType,bean));
    }

}
