/*
 * Holds two strings, imageUrl and tipUrl, each with a getter and setter; both stay null until set,
 * and nothing checks their format.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class CustomSchemeHomeBean {

    private String imageUrl;
    private String tipUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTipUrl() {
        return tipUrl;
    }

    public void setTipUrl(String tipUrl) {
        this.tipUrl = tipUrl;
    }
}
