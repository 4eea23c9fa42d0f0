/*
 * Pairs a reward item code with a json string, both plain text that the getters and setters pass
 * through unchanged, each null until set.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

/**
 * @package:com.veltavan.bxjd.network.bean.uploadbean
 * @description:check integral upload Bena
 */

public class IntegralCheckUpBean {
    /**
     * rewardItemCode : string
     * json : string
     */

    private String rewardItemCode;
    private String json;

    public String getRewardItemCode() {
        return rewardItemCode;
    }

    public void setRewardItemCode(String rewardItemCode) {
        this.rewardItemCode = rewardItemCode;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
