/*
 * Holds just a phoneNumber string; null when never assigned.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class PhoneUserBean {
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
