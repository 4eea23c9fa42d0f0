/*
 * Holds a msg string and an int status that reads 0 when absent.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class ReportBean {
    private String msg;
    private int status;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
