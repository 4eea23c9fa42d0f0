/*
 * A named group of cities parsed from JSON, where each CityBean holds an _id and a name. No
 * @SerializedName is given, so the field names must match the JSON keys as spelled.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class AddressBean {
    private String name;
    private List<CityBean> citys;

    public String getName() {
        return name;
    }

    public List<CityBean> getCitys() {
        return citys;
    }

    public static class CityBean {
        private String _id;
        private String name;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }
    }
}
