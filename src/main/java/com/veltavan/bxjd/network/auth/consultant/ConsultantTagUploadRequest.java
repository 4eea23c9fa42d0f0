/*
 * Submits tag ids: setTags stores the list and createRequest passes it to
 * ConsultantApi.submitConsultantIds.
 */
package com.veltavan.bxjd.network.auth.consultant;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.ConsultantApi;

import java.util.List;

/**
 * 提交咨询师标签
 */
public class ConsultantTagUploadRequest extends TokenRefreshRequest<StringResult> {

    private ConsultantApi api = new ConsultantApi();
    /**
     * Holds the caller's list reference, not a copy, so changes the caller makes to it before
     * createRequest runs are seen here.
     */
    private List<String> tags;
    public void setTags(List<String> tagIds) {
        this.tags = tagIds;
    }

    @Override
    protected Observable<StringResult> createRequest() {
        return api.submitConsultantIds(tags);
    }
}
