/*
 * Describes one area entry: id, localArea, name, a consultant count and an order value, each with
 * a plain getter and setter.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class OpenAreaBean {

    private String id;
    private String localArea;
    private String name;
    private int consultantCount;
    /**
     * order is only stored here and this class sorts nothing by it; like consultantCount, it reads
     * as 0 when never set.
     */
    private int order;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalArea() {
        return localArea;
    }

    public void setLocalArea(String localArea) {
        this.localArea = localArea;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getConsultantCount() {
        return consultantCount;
    }

    public void setConsultantCount(int consultantCount) {
        this.consultantCount = consultantCount;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
