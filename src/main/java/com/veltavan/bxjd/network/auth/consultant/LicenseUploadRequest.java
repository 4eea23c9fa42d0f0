/*
 * Submits license details: one of two setters fills a LicenseUpBean kept by the request, and
 * createRequest posts it through ConsultantApi.submitLicense for a PublicResult.
 */
package com.veltavan.bxjd.network.auth.consultant;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.uploadbean.LicenseUpBean;
import com.veltavan.bxjd.network.result.PublicResult;
import com.veltavan.bxjd.network.service.ConsultantApi;

/**
 * 提交执照编号
 */
public class LicenseUploadRequest extends TokenRefreshRequest<PublicResult> {

    private ConsultantApi api = new ConsultantApi();
    /**
     * Shared by both setters, so fields persist across calls.
     */
    private LicenseUpBean licenseUpBean = new LicenseUpBean();

    //authType认证类型,authenticationImage证件照片

    public void setLicenseParams(String authType, String authenticationImage) {

        // Leaves authenticationNo as it was; a number from an earlier setLicenseParamsWithNo call
        // stays in the bean.
        licenseUpBean.setAuthType(authType);
        licenseUpBean.setAuthenticationImage(authenticationImage);
    }
    //authType认证类型,authenticationImage证件照片，authenticationNo证件编号

    public void setLicenseParamsWithNo(String authType, String authenticationImage,
                                       String authenticationNo) {

        // Sets the same two fields as setLicenseParams plus authenticationNo.
        licenseUpBean.setAuthType(authType);
        licenseUpBean.setAuthenticationImage(authenticationImage);
        licenseUpBean.setAuthenticationNo(authenticationNo);
    }

    @Override
    protected Observable<PublicResult> createRequest() {
        return api.submitLicense(licenseUpBean);
    }
}
