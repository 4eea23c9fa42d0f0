/*
 * Manages insurance policies through the api-package PolicyApi created by RetrofitClient: reading
 * one policy's detail, saving and deleting policies, creating, updating and reading shared
 * policies, and listing the user's policies by type. Every method calls a single endpoint and
 * returns its observable through RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.bean.uploadbean.PolicyUpBean;
import com.veltavan.bxjd.network.bean.uploadbean.SharePolicyUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.policy.MyPoliciesResult;
import com.veltavan.bxjd.network.result.policy.PolicyDetailResult;
import com.veltavan.bxjd.network.result.policy.PolicyResult;
import com.veltavan.bxjd.network.result.policy.SharePolicyResult;

public class PolicyApi {
    private com.veltavan.bxjd.network.api.PolicyApi service;

    public PolicyApi() {
        this.service = RetrofitClient.getInstance().createService(com.veltavan.bxjd.network.api.PolicyApi.class);
    }

    //获得保单详细信息
    public Observable<PolicyDetailResult> getPolicyDetail(String policyId) {
        return RepositoryUtils.handleResponse(service.getPolicyDetail(policyId));
    }

    /**
     * 保单保存
     */
    public Observable<PolicyResult> submitPolicy(PolicyUpBean bean) {
        return RepositoryUtils.handleResponse(service.savePolicy(bean));
    }

    /**
     * 保单删除
     */
    public Observable<StringResult> updatePolicyStatus(String policyId) {
        // Sends only the policy id to deletePolicy and returns a plain StringResult.
        return RepositoryUtils.handleResponse(service.deletePolicy(policyId));
    }

    /**
     * 共享保单
     */
    public Observable<SharePolicyResult> sharePolicy(SharePolicyUpBean bean) {
        // Creation and update of a shared policy take the same SharePolicyUpBean and both return a
        // SharePolicyResult; they differ only in the endpoint called.
        return RepositoryUtils.handleResponse(service.createSharedPolicy(bean));
    }

    /**
     * 修改共享保单
     */
    public Observable<SharePolicyResult> updateSharedPolicy(SharePolicyUpBean bean) {
        return RepositoryUtils.handleResponse(service.updateSharedPolicy(bean));
    }
    /**
     * 共享保单
     */
    public Observable<SharePolicyResult> getSharedPolicy(String shareDate) {
        // Looks up a shared policy by a shareDate string passed straight to getSharedPolicy.
        return RepositoryUtils.handleResponse(service.getSharedPolicy(shareDate));
    }
    /**
     * 我的保单
     */
    public Observable<MyPoliciesResult> getMyPolicies(String policyType) {
        // policyType is forwarded unchanged to getMyPolicies.
        return RepositoryUtils.handleResponse(service.getMyPolicies(policyType));
    }
}
