/*
 * Carries a question request: the askTypeId, a describe text and a list of ParamsBean entries from
 * the resultbean package.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

import com.veltavan.bxjd.network.bean.resultbean.ParamsBean;
import java.util.List;

public class AskQuestionUpBean {
    private String askTypeId;
    private List<ParamsBean> params;
    private String describe;

    public void setAskTypeId(String askTypeId) {
        this.askTypeId = askTypeId;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setParams(List<ParamsBean> params) {
        this.params = params;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
