/*
 * Sends upload details to QiniuService. fillUploadData combines the caller's file name with the
 * domain and bucket read from QiniuUploader, and createRequest returns the raw ResponseBody
 * Observable.
 */
package com.veltavan.bxjd.network.request.qiniu;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.uploadbean.QiniuBean;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.service.QiniuService;
import com.veltavan.bxjd.upload.QiniuUploader;

import okhttp3.ResponseBody;

public class QiniuUploadRequest extends TokenRefreshRequest<ResponseBody> {
    private QiniuService qiniuService = new QiniuService();
    private QiniuBean qiniuData = new QiniuBean();

    public void fillUploadData(String fileName) {
        // Domain and bucket are read when fillUploadData runs, not when createRequest runs.
        qiniuData.setDomainName(QiniuUploader.getStaticDomain());
        qiniuData.setBucketName(QiniuUploader.getBucket());
        qiniuData.setFileName(fileName);
    }

    @Override
    protected Observable<ResponseBody> createRequest() {
        return qiniuService.upload(qiniuData);
    }

}
