/*
 * Holds three lists, safeguard and consultant of BannerBean and tips of TipBean, each with a plain
 * getter and setter.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class OneToOneBean {
    private List<BannerBean> safeguard;

    public List<BannerBean> getSafeguard() {
        return safeguard;
    }

    public void setSafeguard(List<BannerBean> safeguard) {
        this.safeguard = safeguard;
    }

    /**
     * consultant shares the BannerBean type with safeguard, so mixing up their setters still
     * compiles; all three lists read as null until set.
     */
    private List<BannerBean> consultant;
    private List<TipBean> tips;

    public List<BannerBean> getConsultant() {
        return consultant;
    }

    public void setConsultant(List<BannerBean> consultant) {
        this.consultant = consultant;
    }

    public List<TipBean> getTips() {
        return tips;
    }

    public void setTips(List<TipBean> tips) {
        this.tips = tips;
    }
}
