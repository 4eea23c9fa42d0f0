/*
 * Submits consultant profile text: setProfileParams writes experience, serviceCustomer,
 * inauguralCompany and otherInfo into one ConsultantProfileUpBean, and createRequest posts it
 * through ConsultantApi.submitConsultantProfile.
 */
package com.veltavan.bxjd.network.auth.consultant;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.uploadbean.ConsultantProfileUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.ConsultantApi;

/**
 * 保存申请信息
 */
public class ConsultantProfileUploadRequest extends TokenRefreshRequest<StringResult> {

    private ConsultantApi api = new ConsultantApi();
    /**
     * One bean per request object; each setProfileParams call overwrites all four fields.
     */
    private ConsultantProfileUpBean profileUpBean = new ConsultantProfileUpBean();

    public void setProfileParams(String experience, String serviceCustomer,
                                 String inauguralCompany, String otherInfo) {
        profileUpBean.setExperience(experience);
        profileUpBean.setServiceCustomer(serviceCustomer);
        profileUpBean.setInauguralCompany(inauguralCompany);
        profileUpBean.setOtherInfo(otherInfo);
    }

    @Override
    protected Observable<StringResult> createRequest() {
        // Posts the bean as it stands when this runs, returning a StringResult.
        return api.submitConsultantProfile(profileUpBean);
    }
}
