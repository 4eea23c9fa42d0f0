/*
 * Covers the consultant flows: qualification submission, dictionary lookup, home and personal
 * pages, same-city search, licence publicity, profile, area and expertise updates. The constructor
 * obtains the api-package ConsultantApi from RetrofitClient.getInstance(), and every method
 * forwards to exactly one endpoint and returns its observable through
 * RepositoryUtils.handleResponse. Several wrapper names differ from the endpoints they call, so
 * check the delegate rather than the method name when tracing a request.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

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
    private com.veltavan.bxjd.network.api.ConsultantApi service;

    public ConsultantApi() {
        this.service = RetrofitClient.getInstance().createService(com.veltavan.bxjd.network.api.ConsultantApi.class);
    }
    /**
     * 提交资格认证状态
     */
    public Observable<AuthorityResult> submitAuthority(AuthorityUpBean bean) {
        return RepositoryUtils.handleResponse(service.submitAuthority(bean));
    }
    /**
     * 获得字典表
     */
    public Observable<DictionaryResult> getDictionary(String dicType) {
        return RepositoryUtils.handleResponse(service.getDictionary(dicType));
    }
    /**
     * 首页
     */
    public Observable<ConsultantHomeResult> getConsultantHome() {
        return RepositoryUtils.handleResponse(service.getConsultantHome());
    }
    /**
     * 专家-个人主页
     */
    public Observable<ConsultantMainResult> getConsultantMain() {
        // Takes no id, so it uses getConsultantMainPage; getConsultantMainById below targets
        // another user by id.
        return RepositoryUtils.handleResponse(service.getConsultantMainPage());
    }
    /**
     * 专家-个人主页
     */
    public Observable<ConsultantMainResult> getConsultantMainById(String userId) {
        return RepositoryUtils.handleResponse(service.getConsultantMain(userId));
    }
    /**
     * 获取同城专家
     */
    public Observable<ConsultantListResult> getConsultantList(String area, String goodAt) {
        // Both filters go out as plain strings; this layer does not check whether either is empty.
        return RepositoryUtils.handleResponse(service.getSameCityConsultants(area, goodAt));
    }
    /**
     * 行业专家-申请公示
     */
    public Observable<PublicResult> submitLicense(LicenseUpBean bean) {
        // Uploads the licence bean through uploadLicense and yields a PublicResult, the same
        // result type as the publicity-result calls below.
        return RepositoryUtils.handleResponse(service.uploadLicense(bean));
    }
    /**
     * 行业专家-提交个人简介
     */
    public Observable<StringResult> submitConsultantProfile(ConsultantProfileUpBean bean) {
        return RepositoryUtils.handleResponse(service.updateIntroduce(bean));
    }
    /**
     * 行业专家-个人主页
     */
    public Observable<ConsultantProfileResult> getConsultantProfile() {
        return RepositoryUtils.handleResponse(service.getConsultantProfile());
    }
    /**
     * 专家地点审核
     */
    public Observable<StringResult> getConsultantStatus(String areaId) {
        // Sends the area id to the updateArea endpoint; the result carries only a StringResult.
        return RepositoryUtils.handleResponse(service.updateArea(areaId));
    }
    /**
     * 专家擅长领域
     */
    public Observable<StringResult> submitConsultantIds(List<String> goodAtIds) {
        // Sends the whole list of expertise ids in one call to updateGoodAt.
        return RepositoryUtils.handleResponse(service.updateGoodAt(goodAtIds));
    }
    /**
     * 行业专家-公示结果
     */
    public Observable<PublicResult> getConsultantResult(String sendStatus) {
        // Forwards sendStatus to the sendNotification endpoint and returns a PublicResult.
        return RepositoryUtils.handleResponse(service.sendNotification(sendStatus));
    }
    /**
     * 首页-终止行业专家认证
     */
    public Observable<PublicResult> getPublicConsultant() {
        // Calls the resetLicense endpoint with no arguments.
        return RepositoryUtils.handleResponse(service.resetLicense());
    }
    /**
     * 行业专家-更改资格证
     */
    public Observable<PublicResult> updateConsultantResult(String status) {
        // Forwards status to the createConsultation endpoint.
        return RepositoryUtils.handleResponse(service.createConsultation(status));
    }
}
