package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.data.request.body.PlanDetailBody;
import com.veltavan.bxjd.network.bean.requstbody.custom.SchemeListBody;
import com.veltavan.bxjd.network.bean.requstbody.designplan.SavePlanBody;
import com.veltavan.bxjd.network.bean.requstbody.designplan.SaveProductBody;
import com.veltavan.bxjd.network.bean.resultbean.ParamsBean;
import com.veltavan.bxjd.network.bean.uploadbean.SaveSchemeBean;
import com.veltavan.bxjd.network.result.PublicResult;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.custom.CounselorSchemeGuatanteeTypeResult;
import com.veltavan.bxjd.network.result.custom.CounselorSchemeListResult;
import com.veltavan.bxjd.network.result.custom.CustomDetailResult;
import com.veltavan.bxjd.network.result.custom.CustomListResult;
import com.veltavan.bxjd.network.result.custom.RecommendCityResult;
import com.veltavan.bxjd.network.result.custom.SchemeDetailResult;
import com.veltavan.bxjd.network.result.custom.SchemeListResult;
import com.veltavan.bxjd.network.result.designplan.ChooseGuaranteeTypeResult;
import com.veltavan.bxjd.network.result.designplan.DesignPlanProductResult;
import com.veltavan.bxjd.network.result.designplan.OutSchemeDetailResult;
import com.veltavan.bxjd.network.result.designplan.SaveProductResult;
import com.veltavan.bxjd.network.result.user.PhoneUserResult;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 保险定制、设计方案、顾问产品相关网络请求
 */
public interface CustomApi {
    /**
     * 顾问的产品列表
     */
    @GET("/jiadao/api/product/list")
    Observable<DesignPlanProductResult> getProducts(@Query("page") String page);

    /**
     * 添加产品，带id时修改该产品的保费
     */
    @POST("/jiadao/api/product/save")
    Observable<SaveProductResult> saveProduct(@Body SaveProductBody body);

    /**
     * 删除产品
     */
    @DELETE("/jiadao/api/product/{id}")
    Observable<StringResult> deleteProduct(@Path("id") String productId);

    /**
     * 产品的保障类型
     */
    @GET("/jiadao/api/public/product/insureTypes")
    Observable<ChooseGuaranteeTypeResult> getInsureTypes();

    /**
     * 出方案时的定制信息和已存方案
     */
    @POST("/jiadao/api/scheme/detail")
    Observable<OutSchemeDetailResult> getPlanDetail(@Body PlanDetailBody body);

    /**
     * 保存方案，返回方案id
     */
    @POST("/jiadao/api/scheme/save")
    Observable<StringResult> savePlan(@Body SavePlanBody body);

    /**
     * 今日已提交的定制数
     */
    @GET("/jiadao/api/custom/quota")
    Observable<StringResult> getCustomQuota();

    /**
     * 我的定制里未查看的方案数
     */
    @GET("/jiadao/api/custom/unread")
    Observable<StringResult> getCustomCount();

    /**
     * 定制首页的定制列表
     */
    @GET("/jiadao/api/public/custom/list")
    Observable<CustomListResult> getCustomList(@Query("page") String page);

    /**
     * 我的定制
     */
    @GET("/jiadao/api/custom/mine")
    Observable<CustomListResult> getMyCustoms(@Query("page") String page);

    /**
     * 定制详情
     */
    @GET("/jiadao/api/public/custom/{id}")
    Observable<CustomDetailResult> getCustomDetail(@Path("id") String customId);

    /**
     * 提交定制问卷
     */
    @POST("/jiadao/api/custom/submit")
    Observable<PublicResult> submitCustom(@Body List<ParamsBean> params);

    /**
     * 某个定制收到的方案
     */
    @GET("/jiadao/api/public/custom/{id}/schemes")
    Observable<SchemeListResult> getSchemesOfCustom(@Path("id") String customId, @Query("page") String page);

    /**
     * 我(顾问)出的方案
     */
    @GET("/jiadao/api/scheme/mine")
    Observable<SchemeListResult> getMySchemes(@Query("page") String page);

    /**
     * 方案详情
     */
    @GET("/jiadao/api/public/scheme/{id}")
    Observable<SchemeDetailResult> getSchemeDetail(@Path("id") String schemeId);

    /**
     * 采纳方案
     */
    @PUT("/jiadao/api/scheme/{id}/accept")
    Observable<StringResult> acceptScheme(@Path("id") String schemeId);

    /**
     * 用户的联系电话
     */
    @GET("/jiadao/api/user/phone/{userId}")
    Observable<PhoneUserResult> getUserPhone(@Path("userId") String userId);

    /**
     * 顾问提交方案(总费用和描述)
     */
    @POST("/jiadao/api/scheme/put")
    Observable<StringResult> putScheme(@Body SaveSchemeBean bean);

    /**
     * 平台方案总数
     */
    @GET("/jiadao/api/public/scheme/total")
    Observable<StringResult> getSchemeTotal();

    /**
     * 推荐城市
     */
    @GET("/jiadao/api/public/city/recommend")
    Observable<RecommendCityResult> getRecommendCities();

    /**
     * 某城市的定制涉及的保障类型
     */
    @GET("/jiadao/api/custom/guaranteeTypes")
    Observable<CounselorSchemeGuatanteeTypeResult> getCustomGuaranteeTypes(@Query("cityId") String cityId);

    /**
     * 某城市、某保障类型下的定制
     */
    @POST("/jiadao/api/custom/cityList")
    Observable<CounselorSchemeListResult> getCustomsOfCity(@Body SchemeListBody body);
}
