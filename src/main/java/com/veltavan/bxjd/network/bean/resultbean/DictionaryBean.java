/*
 * Holds a code with a list of child items, each carrying an id, a name and a value.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class DictionaryBean {
    private String code;
    private List<ChildItemsBean> childItems;

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy, or null if it was never assigned.
     */
    public List<ChildItemsBean> getChildItems() {
        return childItems;
    }

    public static class ChildItemsBean {
        private String id;
        private String name;
        private String value;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
