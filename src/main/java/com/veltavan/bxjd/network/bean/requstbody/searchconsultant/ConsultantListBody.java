/*
 * Filter body for WorkbenchApi.getCounselors, holding the city, insurance type, distance, sort
 * order and paging. Every field is a String and is null until set.
 */
package com.veltavan.bxjd.network.bean.requstbody.searchconsultant;

public class ConsultantListBody {
    private String cityId;
    private String insuranceId;
    private String distance;
    private String sortType;
    private String page;
    private String size;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * page and size are Strings, so the caller converts numbers itself, for example "1" and "10".
     */
    public void setPage(String page) {
        this.page = page;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
