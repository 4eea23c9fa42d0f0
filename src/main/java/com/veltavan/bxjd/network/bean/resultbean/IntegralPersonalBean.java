/*
 * Holds one int coin total; it reads 0 when never assigned.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class IntegralPersonalBean {
    private int coins;

    public int getCoins() {
        return coins;
    }
}
