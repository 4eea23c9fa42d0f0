/*
 * Holds one entry with an id, no, cnName, enName, category, explain and keyword, all Strings.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class NounDetailBean {
    private String id;
    private String no;
    private String cnName;
    private String enName;
    private String category;
    private String explain;
    private String keyword;

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getCnName() {
        return cnName;
    }

    public String getEnName() {
        return enName;
    }

    public String getCategory() {
        return category;
    }

    public String getExplain() {
        return explain;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * keyword is the only field with a setter, so a caller can replace it after the entry is read
     * while the rest stay as received.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
