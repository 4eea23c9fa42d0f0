/*
 * Holds one message: a contentType, its content and a creation time, all plain Strings read
 * through getters.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class MessageReportBean {
    private String contentType;
    private String content;
    private String createTime;

    public String getContentType() {
        return contentType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
