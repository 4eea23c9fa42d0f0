/*
 * Holds the unread message count and the user's coin balance, both ints that read 0 when unset.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class MessageCountBean {
    private int unreadAmt;
    private int myCoins;

    public int getUnreadAmt() {
        return unreadAmt;
    }

    public void setUnreadAmt(int unreadAmt) {
        this.unreadAmt = unreadAmt;
    }

    public int getMyCoins() {
        return myCoins;
    }
}
