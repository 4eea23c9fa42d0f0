/*
 * Holds an int authResult, which reads 0 when absent, and the responseHead and responseBody
 * strings.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class VerifiedBean {
    private int authResult;
    private String responseHead;
    private String responseBody;

    public int getAuthResult() {
        return authResult;
    }

    public String getResponseHead() {
        return responseHead;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
