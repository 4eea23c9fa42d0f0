/*
 * Turns headline beans into observable list-item models. The only constructor is private, so code
 * outside the class gets instances only through parseFromData, which maps each HeadLineBean
 * through that constructor. The setters for title, cover, type, status and skip notify binding
 * observers. Id, link, content, skip location and business id are plain fields. getTypeStr derives
 * the display tag from the numeric type.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.veltavan.bxjd.network.bean.resultbean.HeadLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：头条详情的Model
 */
public class HeadLineViewModel extends BaseObservable {

    private String mId;

    private String mTitle;

    private String mCover;

    private int mType;

    private int mStatus;

    //跳转 0:H5; 1:APP
    private int mSkip;

    private String mSkipLocation;

    private String mBizId;

    private String mLinkUrl;

    private String mContent;

    public String getLinkUrl() {
        return mLinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        mLinkUrl = linkUrl;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(155);
    }

    @Bindable
    public String getCover() {
        return mCover;
    }

    public void setCover(String cover) {
        mCover = cover;
        notifyPropertyChanged(39);
    }

    // 标签 字符串

    @Bindable
    public String getTypeStr() {

        // Type 1 gives 推荐, 2 gives 活动 and 3 gives 公告. Any other value, including the int default
        // 0, also gives 推荐, so the tag is never null.
        switch (getType()) {
            case 1:
                return "推荐";
            case 2:
                return "活动";
            case 3:
                return "公告";
            default:
                return "推荐";
        }



    }

    // 类型  ( 1推荐 2活动 3公告)
    @Bindable
    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
        notifyPropertyChanged(159);
        //类型改变时，同时刷新标签字符串
        notifyPropertyChanged(161);
    }

    @Bindable
    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
        notifyPropertyChanged(146);
    }

    @Bindable
    public int getSkip() {
        return mSkip;
    }

    public void setSkip(int skip) {
        mSkip = skip;
        notifyPropertyChanged(141);
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    /**
     * Copies all ten bean values directly into the fields, so no observers are notified. A null
     * bean throws NullPointerException.
     */
    private HeadLineViewModel(HeadLineBean data) {
        mId = data.getId();
        mTitle = data.getTitle();
        mCover = data.getImgUrl();
        mType = data.getType();
        mStatus = data.getStatus();
        mSkip = data.getSkip();
        mSkipLocation = data.getSkipLocation();
        mBizId = data.getBizId();
        mLinkUrl = data.getLinkUrl();
        mContent = data.getContent();
    }

    public String getSkipLocation() {
        return mSkipLocation;
    }

    public void setSkipLocation(String skipLocation) {
        mSkipLocation = skipLocation;
    }

    public String getBizId() {
        return mBizId;
    }

    public void setBizId(String bizId) {
        mBizId = bizId;
    }




    /**
     * Null or empty input returns a new, empty, mutable list instead of null, so callers can
     * iterate the result directly. Otherwise the output keeps the input order, with one model per
     * bean. A null element in the list throws NullPointerException inside the constructor.
     */
    public static List<HeadLineViewModel> parseFromData(List<HeadLineBean> headLineBeanList) {
        List<HeadLineViewModel> result = new ArrayList<>();
        if (headLineBeanList == null || headLineBeanList.size() == 0)
            return result;
        for (HeadLineBean data : headLineBeanList) {
            HeadLineViewModel model = new HeadLineViewModel(data);
            result.add(model);
        }
        return result;
    }
}
