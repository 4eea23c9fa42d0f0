/*
 * Aggregates the parts of one home result: a list of GoodCounselorItem consultants, a message
 * count, banners, a nested FamilyBean, headlines, tips and two separate ClassroomBean lists. Each
 * part is stored and returned by reference through its own getter and setter. There are no
 * defaults beyond null for objects and 0 for messageCount.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import com.veltavan.bxjd.bean.counselor.GoodCounselorItem;

import java.util.List;

public class HomeBean {

    private List<GoodCounselorItem> consultant;
    private int messageCount;
    private List<BannerBean> banner;
    /**
     * family is a single FamilyBean rather than a list; it stays null until set, so readers of
     * getFamily must handle null.
     */
    private FamilyBean family;
    private List<HeadLineBean> headlines;
    private List<TipBean> tipsList;
    /**
     * online and classroom share the ClassroomBean type but are kept as distinct lists, so
     * swapping their setters would still compile.
     */
    private List<ClassroomBean> online;
    private List<ClassroomBean> classroom;

    public List<GoodCounselorItem> getConsultant() {
        return consultant;
    }

    public void setConsultant(List<GoodCounselorItem> consultant) {
        this.consultant = consultant;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<HeadLineBean> getHeadlines() {
        return headlines;
    }

    public void setHeadlines(List<HeadLineBean> headlines) {
        this.headlines = headlines;
    }

    public List<TipBean> getTipsList() {
        return tipsList;
    }

    public void setTipsList(List<TipBean> tipsList) {
        this.tipsList = tipsList;
    }

    public List<ClassroomBean> getOnline() {
        return online;
    }

    public void setOnline(List<ClassroomBean> online) {
        this.online = online;
    }

    public List<ClassroomBean> getClassroom() {
        return classroom;
    }

    public void setClassroom(List<ClassroomBean> classroom) {
        this.classroom = classroom;
    }

    public FamilyBean getFamily() {
        return family;
    }

    public void setFamily(FamilyBean family) {
        this.family = family;
    }
}
