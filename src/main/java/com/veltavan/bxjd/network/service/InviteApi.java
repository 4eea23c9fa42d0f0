/*
 * Reads invitation data through the api-package InviteApi from RetrofitClient: the total count,
 * and the invite records for a date, each returned after RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.result.invite.InviteAllResult;
import com.veltavan.bxjd.network.result.invite.InviteListResult;

public class InviteApi {
    private com.veltavan.bxjd.network.api.InviteApi service;

    public InviteApi() {
        this.service = RetrofitClient.getInstance().createService(com.veltavan.bxjd.network.api.InviteApi.class);
    }
    /**
     * 邀请总数
     */
    public Observable<InviteAllResult> getInviteAll() {
        return RepositoryUtils.handleResponse(service.getInviteCount());
    }
    /**
     * 邀请记录
     */
    public Observable<InviteListResult> getInviteList(String date) {
        // The date is passed through unchanged, so its format must match what getInviteRecords
        // expects.
        return RepositoryUtils.handleResponse(service.getInviteRecords(date));
    }
}
