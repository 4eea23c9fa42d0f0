/*
 * Declares the Retrofit call that requests a Qiniu upload token.
 */
package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.uploadbean.QiniuBean;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 七牛相关网络请求
 *
 */
public interface QiniuApi {
    /**
     * ResponseBody keeps the reply raw and unconverted, so the caller must read and parse it.
     */
    @POST("/jdcommonservice/api/qiniuUpToken")
    Observable<ResponseBody> getQiniuUpToken(@Body QiniuBean bean);
}
