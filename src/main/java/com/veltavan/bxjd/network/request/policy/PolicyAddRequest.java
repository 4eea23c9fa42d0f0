/*
 * Builds and submits a new policy. fillPolicyData copies eleven values into the one PolicyUpBean
 * this request holds, and createRequest hands that same bean to PolicyApi.submitPolicy. The bean
 * is created once per request, so a second fillPolicyData call overwrites every field before the
 * next createRequest.
 */
package com.veltavan.bxjd.network.request.policy;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.uploadbean.PolicyUpBean;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.policy.PolicyResult;
import com.veltavan.bxjd.network.service.PolicyApi;

import java.util.List;

public class PolicyAddRequest extends TokenRefreshRequest<PolicyResult> {
    private PolicyApi policyService = new PolicyApi();
    private PolicyUpBean policyData = new PolicyUpBean();

    /**
     * Every argument, including insureCosts and the dates, is passed through as received, with no
     * parsing or checks, so formatting these values is the caller's job.
     */
    public void fillPolicyData(String startDate, String endDate, String insureCompanyId, String insuranceTypeValue,
                               String insureCosts, String insuranceAttributeValue, String insuredNo, String fullName,
                               String identityNo, String plateNo, List<String> photoUrls) {
        policyData.setStartDate(startDate);
        policyData.setEndDate(endDate);
        policyData.setInsureCompanyId(insureCompanyId);
        policyData.setInsuranceTypeValue(insuranceTypeValue);
        policyData.setInsuredNo(insuredNo);
        policyData.setFullName(fullName);
        policyData.setIdentityNo(identityNo);
        policyData.setPlateNo(plateNo);
        policyData.setPhotoUrls(photoUrls);
        policyData.setInsureCosts(insureCosts);
        policyData.setInsuranceAttributeValue(insuranceAttributeValue);
    }

    @Override
    protected Observable<PolicyResult> createRequest() {
        return policyService.submitPolicy(policyData);
    }

}
