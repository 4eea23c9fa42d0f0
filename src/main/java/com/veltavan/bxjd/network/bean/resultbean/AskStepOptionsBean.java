/*
 * An option on an ask step, with an id, icon, name, age bounds and child options. ChildOptionBean
 * repeats the first fields but has no ages or children of its own, so nesting stops at two levels.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class AskStepOptionsBean {
    private String id;
    private String icon;
    private String optionName;
    private boolean hasChild;
    /**
     * maxAge and minAge are ints and read 0 when missing from the JSON.
     */
    private int maxAge;
    private int minAge;
    private List<ChildOptionBean> childOption;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getOptionName() {
        return optionName;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    /**
     * hasChild is the only settable field at both levels, so callers can change it after parsing.
     */
    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public int getMinAge() {
        return minAge;
    }

    public List<ChildOptionBean> getChildOption() {
        return childOption;
    }

    public static class ChildOptionBean {
        private String id;
        private String icon;
        private String optionName;
        private boolean hasChild;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getOptionName() {
            return optionName;
        }

        public boolean isHasChild() {
            return hasChild;
        }

        public void setHasChild(boolean hasChild) {
            this.hasChild = hasChild;
        }
    }
}
