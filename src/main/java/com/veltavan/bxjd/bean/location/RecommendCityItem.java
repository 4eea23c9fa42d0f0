/*
 * Holds one city's id and display name as read from the server, through getters only.
 */
package com.veltavan.bxjd.bean.location;

/**
 * A recommended city (server JSON).
 */
public class RecommendCityItem {

    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

}
