/*
 * Request body for CustomApi.getCustomsOfCity, holding the city, guarantee type and page. The page
 * is an int, so it is 0 when never set.
 */
package com.veltavan.bxjd.network.bean.requstbody.custom;

public class SchemeListBody {
    private String cityId;
    private String guaranteeTypeId;
    private int page;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setGuaranteeTypeId(String guaranteeTypeId) {
        this.guaranteeTypeId = guaranteeTypeId;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
