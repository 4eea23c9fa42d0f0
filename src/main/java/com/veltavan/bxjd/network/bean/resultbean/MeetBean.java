/*
 * Holds one record with a creation time and a customer phone and nickname, all Strings read
 * through getters.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class MeetBean {
    private String createTime;
    private String customerPhone;
    private String customerNickName;

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getCustomerNickName() {
        return customerNickName;
    }
}
