/*
 * Retrofit declarations for consultant features: starting consultations and notifications, editing
 * the consultant's own profile, reading home and main pages, listing consultants by area,
 * verification, dictionaries and licenses. Each call returns an Observable that sends its request
 * when subscribed. The form-encoded calls send the receiver id as a receiveUserID field. The rest
 * use path, query or converter-serialized body parameters.
 */
package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 顾问相关网络请求
 *
 */
public interface ConsultantApi {
    /**
     * 发起咨询
     *
     * @param receiverId
     * @return
     */
    @FormUrlEncoded
    @POST("/jiadao/api/consultation/")
    Observable<PublicResult> createConsultation(@Field("receiveUserID") String receiverId);

    /**
     * 发送通知
     *
     * @param receiverId
     * @return
     */
    @FormUrlEncoded
    @POST("/jiadao/api/notification/")
    Observable<PublicResult> sendNotification(@Field("receiveUserID") String receiverId);

    /**
     * 顾问擅长的题目
     *
     * @return
     */
    @PUT("/jiadao/api/consultant/good_at")
    Observable<StringResult> updateGoodAt(@Body List<String> upBean);

    /**
     * The area id fills the {areaId} path segment. The PUT carries no body, so the URL alone names
     * the new area.
     */
    @PUT("/jiadao/api/consultant/area/{areaId}")
    Observable<StringResult> updateArea(@Path("areaId") String areaId);

    /**
     * Replaces the introduction with the body bean; getConsultantProfile reads the same path back
     * with GET.
     */
    @PUT("/jiadao/api/consultant/introduce")
    Observable<StringResult> updateIntroduce(@Body ConsultantProfileUpBean upBean);

    /**
     * Takes no parameters. Compare getConsultantMain, which names another consultant by userId
     * under the public path.
     */
    @GET("/jiadao/api/consultant/show")
    Observable<ConsultantHomeResult> getConsultantHome();

    /**
     * Returns the same ConsultantMainResult type as getConsultantMain, but takes no userId and
     * sits outside the public path.
     */
    @GET("/jiadao/api/consultant/main_page")
    Observable<ConsultantMainResult> getConsultantMainPage();

    /**
     * Reads from the same path that updateIntroduce writes with PUT.
     */
    @GET("/jiadao/api/consultant/introduce")
    Observable<ConsultantProfileResult> getConsultantProfile();

    /**
     * 获取其他顾问主页
     *
     * @param userId 顾问用户ID
     * @return
     */
    @GET("/jiadao/api/public/consultant/main_page/other/{userId}")
    Observable<ConsultantMainResult> getConsultantMain(
            @Path("userId") String userId);

    /**
     * 获取指定区域的顾问列表
     *
     * @param localAreaId 区域ID
     * @param page        页数
     * @return
     */
    @GET("/jiadao/api/same_city/{localAreaId}")
    Observable<ConsultantListResult> getSameCityConsultants(@Path("localAreaId") String localAreaId, @Query("page") String page);

    /**
     * 顾问认证
     *
     * @param authorityUpBean
     * @return
     */
    @POST("/jiadao/api/brn/rn_authority")
    Observable<AuthorityResult> submitAuthority(@Body AuthorityUpBean authorityUpBean);

    /**
     * 获取字典数据
     *
     * @param code
     * @return
     */
    @GET("/jiadao/api/dictionary/{dictionaryCode}")
    Observable<DictionaryResult> getDictionary(@Path("dictionaryCode") String code);

    /**
     * 上传证书
     *
     * @return
     */
    @POST("/jiadao/api/license")
    Observable<PublicResult> uploadLicense(@Body LicenseUpBean imgUrl);

    /**
     * 重置证书
     *
     * @return
     */
    @PUT("/jiadao/api/consultant/license")
    Observable<PublicResult> resetLicense();
}
