/*
 * Extends the loader's callback result with two independent fields, each null until its setter
 * runs, so a reader should check the one its own call path fills and not expect both.
 */
package com.veltavan.bxjd.data.result;

import com.veltavan.bxjd.network.bean.resultbean.OutSchemeDetailBean;
import com.veltavan.bxjd.presenter.DataLoader;

/**
 * SchemePresenter的结果：载入时的方案详情，保存后的方案id
 */
public class PlanResult extends DataLoader.CallbackResult {
    private OutSchemeDetailBean schemeDetail;
    private String schemeId;

    public OutSchemeDetailBean getSchemeDetail() {
        return schemeDetail;
    }

    public void setSchemeDetail(OutSchemeDetailBean schemeDetail) {
        this.schemeDetail = schemeDetail;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }
}
