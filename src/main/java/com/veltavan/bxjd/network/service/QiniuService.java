/*
 * Creates a QiniuApi proxy from RetrofitClient.getInstance() in the constructor and forwards each
 * upload call to it. Unlike the other services, upload skips RepositoryUtils.handleResponse and
 * hands back the raw ResponseBody observable.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.QiniuApi;
import com.veltavan.bxjd.network.bean.uploadbean.QiniuBean;

import okhttp3.ResponseBody;

public class QiniuService {

    private QiniuApi qiniuApi;

    public QiniuService() {
        qiniuApi = RetrofitClient.getInstance().createService(QiniuApi.class);
    }

    public Observable<ResponseBody> upload(QiniuBean bean) {
        return qiniuApi.getQiniuUpToken(bean);
    }
}
