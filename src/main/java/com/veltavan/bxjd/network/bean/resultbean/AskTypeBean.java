/*
 * Holds two string values, bought and want, read and written through plain getters and setters
 * with no checks.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class AskTypeBean {
    private String bought;
    private String want;

    public String getBought() {
        return bought;
    }

    public void setBought(String bought) {
        this.bought = bought;
    }

    public String getWant() {
        return want;
    }

    public void setWant(String want) {
        this.want = want;
    }
}
