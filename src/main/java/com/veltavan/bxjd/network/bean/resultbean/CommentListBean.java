/*
 * Carries a page of follow-up comments together with a participant count and a hint text; each
 * value is stored and returned as given.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class CommentListBean {
    /**
     * Stays null until set, so readers must check it before iterating.
     */
    private List<CommentBean> list; // 跟帖列表
    private int partakeCount; // 参与数量
    private String tips; // 跟帖提示信息

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    public int getPartakeCount() {
        return partakeCount;
    }

    public void setPartakeCount(int partakeCount) {
        this.partakeCount = partakeCount;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
