package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.uploadbean.PolicyUpBean;
import com.veltavan.bxjd.network.bean.uploadbean.SharePolicyUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.policy.MyPoliciesResult;
import com.veltavan.bxjd.network.result.policy.PolicyDetailResult;
import com.veltavan.bxjd.network.result.policy.PolicyResult;
import com.veltavan.bxjd.network.result.policy.SharePolicyResult;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 保单相关网络请求
 *
 */
public interface PolicyApi {
    /**
     * 保存保单
     *
     * @param policyUpBean
     * @return
     */
    @POST("/jiadao/api/policyController/savePolicy")
    Observable<PolicyResult> savePolicy(@Body PolicyUpBean policyUpBean);

    /**
     * 删除保单
     *
     * @param jdPolicyId
     * @return
     */
    @DELETE("/jiadao/api/jdPolicy/{jdPolicyId}")
    Observable<StringResult> deletePolicy(@Path("jdPolicyId") String jdPolicyId);

    /**
     * 我的保单列表
     *
     * @param page
     * @return
     */
    @GET("jiadao/api/jdPolicy")
    Observable<MyPoliciesResult> getMyPolicies(@Query("page") String page);

    /**
     * 获取保单详情
     *
     * @param jdPolicyId
     * @return
     */
    @GET("/jiadao/api/policyController/myJdPolicyDetail/{jdPolicyId}")
    Observable<PolicyDetailResult> getPolicyDetail(@Path("jdPolicyId") String jdPolicyId);

    /**
     * 创建共享保单
     *
     * @param upBean
     * @return
     */
    @POST("/jiadao/api/sharedJdPolicy")
    Observable<SharePolicyResult> createSharedPolicy(@Body SharePolicyUpBean upBean);

    /**
     * 更新共享保单
     *
     * @param upBean
     * @return
     */
    @PUT("/jiadao/api/sharedJdPolicy")
    Observable<SharePolicyResult> updateSharedPolicy(@Body SharePolicyUpBean upBean);

    /**
     * 获取共享保单
     *
     * @param jdPolicyId
     * @return
     */
    @GET("/jiadao/api/sharedJdPolicy/{jdPolicyId}")
    Observable<SharePolicyResult> getSharedPolicy(@Path("jdPolicyId") String jdPolicyId);
}
