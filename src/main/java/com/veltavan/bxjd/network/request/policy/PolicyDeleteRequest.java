/*
 * Sends a policy id to PolicyApi.updatePolicyStatus and returns the StringResult Observable.
 * setPolicyId must be called first, because createRequest reads the stored id at the moment it
 * runs.
 */
package com.veltavan.bxjd.network.request.policy;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.PolicyApi;

public class PolicyDeleteRequest extends TokenRefreshRequest<StringResult> {
    private PolicyApi policyService = new PolicyApi();
    private String policyId;

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    @Override
    protected Observable<StringResult> createRequest() {
        return policyService.updatePolicyStatus(policyId);
    }
}
