/*
 * Reports whether a points check counted (effective) and how many coins it gave; unset values read
 * as false and 0.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class IntegralCheckBean {
    private boolean effective;
    private int rewardCoins;

    public boolean isEffective() {
        return effective;
    }

    public void setEffective(boolean effective) {
        this.effective = effective;
    }

    public int getRewardCoins() {
        return rewardCoins;
    }

    public void setRewardCoins(int rewardCoins) {
        this.rewardCoins = rewardCoins;
    }
}
