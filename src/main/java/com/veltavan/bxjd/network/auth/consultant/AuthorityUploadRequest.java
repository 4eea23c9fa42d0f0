/*
 * Saves identity details: setAuthorityParams puts real name, ID number and bank card number into
 * one AuthorityUpBean, which createRequest submits via ConsultantApi.submitAuthority for an
 * AuthorityResult.
 */
package com.veltavan.bxjd.network.auth.consultant;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.uploadbean.AuthorityUpBean;
import com.veltavan.bxjd.network.result.consultant.AuthorityResult;
import com.veltavan.bxjd.network.service.ConsultantApi;

/**
 * 保存认证信息
 */
public class AuthorityUploadRequest extends TokenRefreshRequest<AuthorityResult> {

    private ConsultantApi api = new ConsultantApi();
    /**
     * Kept for the request's life; each setAuthorityParams call overwrites the three fields.
     */
    private AuthorityUpBean authorityUpBean = new AuthorityUpBean();

    //realName真实姓名,idNo身份证号,bankCardNo银行卡号
    public void setAuthorityParams(String realName, String idNo, String bankCardNo) {
        authorityUpBean.setRealName(realName);
        authorityUpBean.setIdNo(idNo);
        authorityUpBean.setBankCardNo(bankCardNo);
    }

    @Override
    protected Observable<AuthorityResult> createRequest() {
        // Sends the bean as filled at this point.
        return api.submitAuthority(authorityUpBean);
    }

}
