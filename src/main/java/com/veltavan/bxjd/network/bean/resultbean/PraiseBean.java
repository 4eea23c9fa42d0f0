/*
 * Holds a praise count with two boolean flags, partake and counted; unset values read 0 and false,
 * and no method ties the flags to the count.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class PraiseBean {
    private int count;
    private boolean partake;
    private boolean counted;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isPartake() {
        return partake;
    }

    public void setPartake(boolean partake) {
        this.partake = partake;
    }

    public boolean isCounted() {
        return counted;
    }

    public void setCounted(boolean counted) {
        this.counted = counted;
    }
}
