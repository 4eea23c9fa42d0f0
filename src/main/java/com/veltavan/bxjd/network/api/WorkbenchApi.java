/*
 * Declares the Retrofit endpoints for a consultant's workbench (profile, counts, products, cases,
 * customers) and for finding consultants by city, specialty or experience. Each returned
 * Observable emits the parsed reply. Paging is passed as a String. CustomerListApi and
 * MyCustomerApi wrap getCustomers and getMyCustomer in TokenRefreshRequest subclasses.
 */
package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.requstbody.searchconsultant.ConsultantListBody;
import com.veltavan.bxjd.network.result.PublicResult;
import com.veltavan.bxjd.network.result.consultant.ConsultantListResult;
import com.veltavan.bxjd.network.result.consultant.FindCounselorTypeResult;
import com.veltavan.bxjd.network.result.consultant.SearchCosultantResult;
import com.veltavan.bxjd.network.result.custom.RecommendCityResult;
import com.veltavan.bxjd.network.result.user.CustomerListResult;
import com.veltavan.bxjd.network.result.user.MyCustomerResult;
import com.veltavan.bxjd.network.result.workbeach.CaseListResult;
import com.veltavan.bxjd.network.result.workbeach.ConsultantInfoResult;
import com.veltavan.bxjd.network.result.workbeach.MyIndexInfoResult;
import com.veltavan.bxjd.network.result.workbeach.MyWorkBenchResult;
import com.veltavan.bxjd.network.result.workbeach.ProductCaseResult;
import com.veltavan.bxjd.network.result.workbeach.WorkBenchProductListResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 顾问工作台、找顾问、咨询相关网络请求
 */
public interface WorkbenchApi {
    /**
     * No parameters are sent; the reply is parsed into ConsultantInfoResult.
     */
    @GET("/jiadao/api/workbench/consultantInfo")
    Observable<ConsultantInfoResult> getConsultantInfo();

    /**
     * 工作台计数
     */
    @GET("/jiadao/api/workbench/data")
    Observable<MyWorkBenchResult> getWorkBenchData();

    /**
     * No parameters are sent; the reply is parsed into MyIndexInfoResult.
     */
    @GET("/jiadao/api/workbench/indexInfo")
    Observable<MyIndexInfoResult> getMyIndexInfo();

    /**
     * 我的主页里的产品和案例
     */
    @GET("/jiadao/api/workbench/productCase")
    Observable<ProductCaseResult> getProductCase();

    /**
     * One page of workbench products. This endpoint and its result type differ from
     * CustomApi.getProducts, so the two are not interchangeable.
     */
    @GET("/jiadao/api/workbench/products")
    Observable<WorkBenchProductListResult> getProducts(@Query("page") String page);

    /**
     * 我的案例(分页)
     */
    @GET("/jiadao/api/workbench/cases")
    Observable<CaseListResult> getCases(@Query("page") String page);

    /**
     * 我的客户计数
     */
    @GET("/jiadao/api/workbench/customer/count")
    Observable<MyCustomerResult> getMyCustomer();

    /**
     * 客户列表：type scheme 采纳了方案，meet 约见，useful 觉得回答有用
     */
    @GET("/jiadao/api/workbench/customer/list")
    Observable<CustomerListResult> getCustomers(@Query("type") String type, @Query("page") String page);

    /**
     * 城市是否有顾问及其擅长方向
     */
    @GET("/jiadao/api/public/counselor/types")
    Observable<FindCounselorTypeResult> getCounselorTypes(@Query("cityId") String cityId);

    /**
     * Searches consultants by the filters in ConsultantListBody (city, insurance, distance, sort
     * type, page and size), which is sent as the request body. It shares SearchCosultantResult
     * with getRecommendCounselors.
     */
    @POST("/jiadao/api/public/counselor/list")
    Observable<SearchCosultantResult> getCounselors(@Body ConsultantListBody body);

    /**
     * No filters are sent, and the reply has the same shape as getCounselors.
     */
    @GET("/jiadao/api/public/counselor/recommend")
    Observable<SearchCosultantResult> getRecommendCounselors();

    /**
     * 有顾问的城市
     */
    @GET("/jiadao/api/public/counselor/cities")
    Observable<RecommendCityResult> getRecommendCities();

    /**
     * 按擅长方向和从业年限筛选顾问
     */
    @GET("/jiadao/api/public/consultant/search/{areaId}")
    Observable<ConsultantListResult> searchConsultants(@Path("areaId") String areaId, @Query("page") String page,
                                                       @Query("goodAt") String goodAt, @Query("experience") String experience);

    /**
     * 发起在线咨询，返回发给顾问的第一条消息
     */
    @GET("/jiadao/api/consult/content/{userId}")
    Observable<PublicResult> getConsultContent(@Path("userId") String consultantUserId);
}
