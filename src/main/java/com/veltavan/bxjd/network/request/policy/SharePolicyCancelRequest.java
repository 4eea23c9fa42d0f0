/*
 * Takes a share id through setShareId and passes it to PolicyApi.getSharedPolicy in createRequest,
 * returning a SharePolicyResult Observable. Without a prior setShareId call, the id sent is null.
 */
package com.veltavan.bxjd.network.request.policy;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.policy.SharePolicyResult;
import com.veltavan.bxjd.network.service.PolicyApi;

public class SharePolicyCancelRequest extends TokenRefreshRequest<SharePolicyResult> {
    private PolicyApi policyService = new PolicyApi();
    private String shareId;

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    @Override
    protected Observable<SharePolicyResult> createRequest() {
        return policyService.getSharedPolicy(shareId);
    }
}
