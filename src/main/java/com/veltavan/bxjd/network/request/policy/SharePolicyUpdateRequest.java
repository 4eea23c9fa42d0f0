/*
 * Edits an existing share. fillShareUpdateData writes the share id, policy id, phone number and
 * name into a SharePolicyUpBean, and createRequest sends the bean to PolicyApi.updateSharedPolicy.
 */
package com.veltavan.bxjd.network.request.policy;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.uploadbean.SharePolicyUpBean;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.policy.SharePolicyResult;
import com.veltavan.bxjd.network.service.PolicyApi;

public class SharePolicyUpdateRequest extends TokenRefreshRequest<SharePolicyResult> {
    private PolicyApi policyService = new PolicyApi();
    private SharePolicyUpBean shareData = new SharePolicyUpBean();

    /**
     * The id argument is what sets this apart from SharePolicyRequest's fill method. The other
     * three values fill the same bean fields that method uses.
     */
    public void fillShareUpdateData(String id, String policyId, String sharedToPhoneNumber, String sharedToUserName) {
        shareData.setId(id);
        shareData.setPolicyId(policyId);
        shareData.setSharedToPhoneNumber(sharedToPhoneNumber);
        shareData.setSharedToUserName(sharedToUserName);
    }

    @Override
    protected Observable<SharePolicyResult> createRequest() {
        return policyService.updateSharedPolicy(shareData);
    }
}
