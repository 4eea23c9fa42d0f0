/*
 * Loads one policy's details. setPolicyId stores the id and createRequest passes it to
 * PolicyApi.getPolicyDetail, so the id sent is whichever one was set last before createRequest
 * ran.
 */
package com.veltavan.bxjd.network.request.policy;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.policy.PolicyDetailResult;
import com.veltavan.bxjd.network.service.PolicyApi;

public class PolicyDetailRequest extends TokenRefreshRequest<PolicyDetailResult> {
    private PolicyApi policyService = new PolicyApi();
    private String policyId;

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    @Override
    protected Observable<PolicyDetailResult> createRequest() {
        return policyService.getPolicyDetail(policyId);
    }
}
