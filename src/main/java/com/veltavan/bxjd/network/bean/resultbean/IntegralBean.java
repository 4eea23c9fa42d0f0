/*
 * Holds one coin entry: symbol and coins as ints, plus createTime and describe as Strings;
 * MessageIntegralBean nests one.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class IntegralBean {
    private int symbol;
    private int coins;
    private String createTime;
    private String describe;

    public int getSymbol() {
        return symbol;
    }

    public int getCoins() {
        return coins;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescribe() {
        return describe;
    }
}
