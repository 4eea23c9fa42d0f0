/*
 * Shares a policy with another person. fillShareData writes the policy id and the recipient's
 * phone number and name into a SharePolicyUpBean, and createRequest sends that bean to
 * PolicyApi.sharePolicy.
 */
package com.veltavan.bxjd.network.request.policy;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.uploadbean.SharePolicyUpBean;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.policy.SharePolicyResult;
import com.veltavan.bxjd.network.service.PolicyApi;

public class SharePolicyRequest extends TokenRefreshRequest<SharePolicyResult> {
    private PolicyApi policyService = new PolicyApi();
    private SharePolicyUpBean shareData = new SharePolicyUpBean();

    /**
     * Never sets the bean's id. SharePolicyUpdateRequest, by contrast, fills it in to target an
     * existing share.
     */
    public void fillShareData(String policyId, String sharedToPhoneNumber, String sharedToUserName) {
        shareData.setPolicyId(policyId);
        shareData.setSharedToPhoneNumber(sharedToPhoneNumber);
        shareData.setSharedToUserName(sharedToUserName);
    }

    @Override
    protected Observable<SharePolicyResult> createRequest() {
        return policyService.sharePolicy(shareData);
    }
}
