/*
 * Wraps one showTime string; QuestionBean keeps one of these.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class ShowTimestampBean {
    private String showTime;

    public String getShowTime() {
        return showTime;
    }
}
