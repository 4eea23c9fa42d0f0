/*
 * Stand-in for the Tencent IM SDK (com.tencent TIM*, not served by Maven Central and needing a
 * native library and Tencent's servers): an app-defined part of a message: bytes plus a
 * description.
 */
package com.tencent;

public class TIMCustomElem extends TIMElem {

    private byte[] data = new byte[0];
    private String desc = "";

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
