/*
 * Bundles a scheme count and five lists into one result object that, by extending
 * DataLoader.CallbackResult, can be passed wherever that type is expected. Each field is set and
 * read on its own through plain accessors, and nothing ties the lists to one another or to the
 * count. Setters keep the reference they are given and getters return it, so a change made through
 * either side shows up on the other, and every field stays null until set.
 */
package com.veltavan.bxjd.bean.preseneter.custom;

import com.veltavan.bxjd.bean.custom.CounselorCustomSchemeItem;
import com.veltavan.bxjd.bean.custom.GuaranteeTypeItem;
import com.veltavan.bxjd.bean.location.RecommendCityItem;
import com.veltavan.bxjd.presenter.DataLoader;
import com.veltavan.bxjd.model.CustomViewModel;
import com.veltavan.bxjd.network.bean.resultbean.TipBean;

import java.util.List;

public class CustomSchemeResultBean extends DataLoader.CallbackResult {
    /**
     * The count is held as text, so any numeric use needs parsing and must allow for null before
     * setSchemeCount runs.
     */
    private String schemeCount;
    /**
     * Uses the custom package's GuaranteeTypeItem (id, name, icon) per the import, not the
     * designplan class of the same name.
     */
    private List<GuaranteeTypeItem> mGuaranteeTypeItemList;
    private List<CounselorCustomSchemeItem> mSchemeItems;
    private List<RecommendCityItem> mRecommendCityItemList;
    private List<TipBean> tips;
    private List<CustomViewModel> datas;

    public String getSchemeCount() {
        return schemeCount;
    }

    public void setSchemeCount(String schemeCount) {
        this.schemeCount = schemeCount;
    }

    public List<RecommendCityItem> getRecommendCityItemList() {
        return mRecommendCityItemList;
    }

    public void setRecommendCityItemList(List<RecommendCityItem> mRecommendCityItemList) {
        this.mRecommendCityItemList = mRecommendCityItemList;
    }

    public List<CounselorCustomSchemeItem> getSchemeItems() {
        return mSchemeItems;
    }

    public void setSchemeItems(List<CounselorCustomSchemeItem> mSchemeItems) {
        this.mSchemeItems = mSchemeItems;
    }

    public List<GuaranteeTypeItem> getGuaranteeTypeItemList() {
        return mGuaranteeTypeItemList;
    }

    public void setGuaranteeTypeItemList(List<GuaranteeTypeItem> mGuaranteeTypeItemList) {
        this.mGuaranteeTypeItemList = mGuaranteeTypeItemList;
    }

    public List<TipBean> getTips() {
        return tips;
    }

    public void setTips(List<TipBean> tips) {
        this.tips = tips;
    }

    public List<CustomViewModel> getDatas() {
        return datas;
    }

    public void setDatas(List<CustomViewModel> datas) {
        this.datas = datas;
    }
}
