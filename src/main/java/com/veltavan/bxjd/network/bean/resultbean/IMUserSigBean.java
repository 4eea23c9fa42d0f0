/*
 * Holds a single usersig string; null when it was never assigned.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class IMUserSigBean {
    private String usersig;

    public String getUsersig() {
        return usersig;
    }
}
