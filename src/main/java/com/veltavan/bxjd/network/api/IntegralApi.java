package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.uploadbean.IntegralCheckUpBean;
import com.veltavan.bxjd.network.result.integral.IntegralCheckResult;
import com.veltavan.bxjd.network.result.integral.IntegralListResult;
import com.veltavan.bxjd.network.result.integral.IntegralPersonalResult;
import com.veltavan.bxjd.network.result.integral.TipResult;
import com.veltavan.bxjd.network.result.integral.TipsResult;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 积分相关网络请求
 *
 */
public interface IntegralApi {

    /**
     * 校验能否领取奖励
     *
     * @return
     */
    @POST("/jiadao/api/coin/rewardItem/check")
    Observable<IntegralCheckResult> checkIntegralReward(@Body IntegralCheckUpBean upBean);

    /**
     * 个人积分信息
     *
     * @return
     */
    @GET("/jiadao/api/insCoin/selfCoins")
    Observable<IntegralPersonalResult> getPersonalIntegral();

    /**
     * 获取积分明细
     *
     * @param page
     * @return
     */
    @GET("/jiadao/api/insCoin/flowList")
    Observable<IntegralListResult> getIntegralFlow(@Query("page") String page);

    /**
     * 获取单个提示信息
     *
     * @return
     */
    @GET("/jiadao/api/public/tip/{code}")
    Observable<TipResult> getTip(@Path("code") String code);

    /**
     * 获取多个提示信息
     *
     * @return
     */
    @GET("/jiadao/api/public/tips")
    Observable<TipsResult> getTips(@Query("codes") List<String> codes);
}
