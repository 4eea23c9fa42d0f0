/*
 * Wraps one icon value, read back through its only getter.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class ImageBean {
    private String icon;

    public String getIcon() {
        return icon;
    }
}
