/*
 * Holds one region's server answer: an exist flag kept as a String and a list of specialty
 * directions. Each direction has an id, a name and two icon strings. All fields are read only
 * through getters and have no setters.
 */
package com.veltavan.bxjd.bean.counselor;

import java.util.List;

/**
 * Whether a region has consultants ("1") and the fields they are good at (server JSON).
 */
public class FindCounselorTypeBean {

    private String exist;
    private List<GoodAtDirections> goodAtDirections;

    public String getExist() {
        return exist;
    }

    public List<GoodAtDirections> getGoodAtDirections() {
        return goodAtDirections;
    }

    public static class GoodAtDirections {

        private String id;
        private String name;
        private String icon;
        private String iconLogo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconLogo() {
            return iconLogo;
        }
    }
}
