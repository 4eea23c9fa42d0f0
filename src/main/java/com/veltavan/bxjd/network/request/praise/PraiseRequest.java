/*
 * Submits a praise. fillPraiseData keeps targetId apart from the body and puts bizId and bizType
 * in a PraiseUpBean, and createRequest then passes both to PraiseApi.submitPraise.
 */
package com.veltavan.bxjd.network.request.praise;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.uploadbean.PraiseUpBean;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.praise.PraiseResult;
import com.veltavan.bxjd.network.service.PraiseApi;

public class PraiseRequest extends TokenRefreshRequest<PraiseResult> {
    private PraiseApi praiseService = new PraiseApi();
    private PraiseUpBean praiseData = new PraiseUpBean();
    private String targetId;

    public void fillPraiseData(String targetId, String bizId, String bizType) {
        this.targetId = targetId;
        praiseData.setBizId(bizId);
        praiseData.setBizType(bizType);
        // The type is fixed to PRAISE here, so a caller cannot choose another type through this
        // class.
        praiseData.setType("PRAISE");
    }

    @Override
    protected Observable<PraiseResult> createRequest() {
        return praiseService.submitPraise(targetId, praiseData);
    }
}
