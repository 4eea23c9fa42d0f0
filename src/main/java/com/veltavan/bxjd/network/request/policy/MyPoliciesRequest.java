/*
 * Lists a user's policies through PolicyApi. setUserId stores the id and createRequest passes it
 * to getMyPolicies, so a request built before setUserId sends a null id.
 */
package com.veltavan.bxjd.network.request.policy;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.policy.MyPoliciesResult;
import com.veltavan.bxjd.network.service.PolicyApi;

public class MyPoliciesRequest extends TokenRefreshRequest<MyPoliciesResult> {
    private PolicyApi policyService = new PolicyApi();
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected Observable<MyPoliciesResult> createRequest() {
        return policyService.getMyPolicies(userId);
    }
}
