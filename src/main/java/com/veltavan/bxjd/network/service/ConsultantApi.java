package com.veltavan.bxjd.network.service;

import b.a.y;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.bean.uploadbean.AuthorityUpBean;
import com.veltavan.bxjd.network.bean.uploadbean.ConsultantProfileUpBean;
import com.veltavan.bxjd.network.bean.uploadbean.LicenseUpBean;
import com.veltavan.bxjd.network.result.PublicResult;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.consultant.AuthorityResult;
import com.veltavan.bxjd.network.result.consultant.ConsultantHomeResult;
import com.veltavan.bxjd.network.result.consultant.ConsultantListResult;
import com.veltavan.bxjd.network.result.consultant.ConsultantMainResult;
import com.veltavan.bxjd.network.result.consultant.ConsultantProfileResult;
import com.veltavan.bxjd.network.result.consultant.DictionaryResult;

import java.util.List;

public class ConsultantApi {
    /**
     * Fully qualified because this wrapper and the api interface share the simple name
     * ConsultantApi.
     */
    private com.veltavan.bxjd.network.api.ConsultantApi service;

    public ConsultantApi() {
        this.service = RetrofitClient.getInstance().createService(com.veltavan.bxjd.network.api.ConsultantApi.class);
    }
    /**
     * 提交资格认证状态
     */
    public y<AuthorityResult> submitAuthority(AuthorityUpBean bean) {
        return RepositoryUtils.handleResponse(service.submitAuthority(bean));
    }
    /**
     * 获得字典表
     */
    public y<DictionaryResult> getDictionary(String dicType) {
        return RepositoryUtils.handleResponse(service.getDictionary(dicType));
    }
    /**
     * 首页
     */
    public y<ConsultantHomeResult> getConsultantHome() {
        return RepositoryUtils.handleResponse(service.getConsultantHome());
    }
    /**
     * 专家-个人主页
     */
    public y<ConsultantMainResult> getConsultantMain() {
        return RepositoryUtils.handleResponse(service.getConsultantMainPage());
    }
    /**
     * 专家-个人主页
     */
    public y<ConsultantMainResult> getConsultantMainById(String userId) {
        return RepositoryUtils.handleResponse(service.getConsultantMain(userId));
    }
    /**
     * 获取同城专家
     */
    public y<ConsultantListResult> getConsultantList(String area, String goodAt) {
        return RepositoryUtils.handleResponse(service.getSameCityConsultants(area, goodAt));
    }
    /**
     * 行业专家-申请公示
     */
    public y<PublicResult> submitLicense(LicenseUpBean bean) {
        return RepositoryUtils.handleResponse(service.uploadLicense(bean));
    }
    /**
     * 行业专家-提交个人简介
     */
    public y<StringResult> submitConsultantProfile(ConsultantProfileUpBean bean) {
        return RepositoryUtils.handleResponse(service.updateIntroduce(bean));
    }
    /**
     * 行业专家-个人主页
     */
    public y<ConsultantProfileResult> getConsultantProfile() {
        return RepositoryUtils.handleResponse(service.getConsultantProfile());
    }
    /**
     * 专家地点审核
     */
    public y<StringResult> getConsultantStatus(String areaId) {
        return RepositoryUtils.handleResponse(service.updateArea(areaId));
    }
    /**
     * 专家擅长领域
     */
    public y<StringResult> submitConsultantIds(List<String> goodAtIds) {
        return RepositoryUtils.handleResponse(service.updateGoodAt(goodAtIds));
    }
    /**
     * 行业专家-公示结果
     */
    public y<PublicResult> getConsultantResult(String sendStatus) {
        return RepositoryUtils.handleResponse(service.sendNotification(sendStatus));
    }
    /**
     * 首页-终止行业专家认证
     */
    public y<PublicResult> getPublicConsultant() {
        return RepositoryUtils.handleResponse(service.resetLicense());
    }
    /**
     * 行业专家-更改资格证
     */
    public y<PublicResult> updateConsultantResult(String status) {
        return RepositoryUtils.handleResponse(service.createConsultation(status));
    }
}
