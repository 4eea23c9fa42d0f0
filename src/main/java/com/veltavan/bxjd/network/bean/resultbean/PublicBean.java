/*
 * Holds a generic reply of code, msg and content, plus an eval flag that, unlike the rest, a
 * caller may set after reading.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class PublicBean {
    private String code;
    private String msg;
    private String content;
    private boolean eval;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getContent() {
        return content;
    }

    public boolean isEval() {
        return eval;
    }

    public void setEval(boolean eval) {
        this.eval = eval;
    }
}
