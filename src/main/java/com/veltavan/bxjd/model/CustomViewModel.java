/*
 * Wraps either a tip bean or a custom-request list entry as one binding item, and provides a
 * static parser for each bean type that maps a whole list. The two constructors fill unrelated
 * fields, so callers must read only the getters that match the bean they passed in. Only the
 * @Bindable getters take part in data binding; the m-prefixed accessors, schemeNumber, tipUrl and
 * noData are plain properties whose setters never notify listeners.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.network.bean.resultbean.CustomListBean;
import com.veltavan.bxjd.network.bean.resultbean.TipBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The TipBean constructor fills the m-prefixed fields and imageUrl, and the CustomListBean constructor
 * fills only the rest. tipUrl and noData are set only through their setters, so noData starts
 * false.
 */
public class CustomViewModel extends BaseObservable {
    private String mId;
    private String imageUrl;
    private String mImageUrl;
    private String mTitle;
    private String mLinkUrl;
    private int mSkip;
    private String mSkipLocation;
    private String mBizId;
    private String tipUrl;
    private boolean noData;
    private String identity;
    private String id;
    private String schemeNum;
    private String avatar;
    private String userName;
    private String schemeNumber;

    public String getSchemeNumber() {
        return schemeNumber;
    }

    public void setSchemeNumber(String schemeNumber) {
        this.schemeNumber = schemeNumber;
    }

    public String getTipUrl() {
        return tipUrl;
    }

    public void setTipUrl(String tipUrl) {
        this.tipUrl = tipUrl;
    }

    public boolean isNoData() {
        return noData;
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    /**
     * Each TipBean getter result is copied as is, with no formatting or null checks.
     */
    public CustomViewModel(TipBean bean) {
        mId = bean.getCode();
        mImageUrl = bean.getIcon();
        // imageUrl mirrors the tip icon so that the bindable getImageUrl shows it; a later
        // setImageUrl changes only imageUrl, and getmImageUrl-style access to mImageUrl keeps the
        // original icon.
        imageUrl = mImageUrl;
        mLinkUrl = bean.getJumpToUrl();
        mTitle = bean.getWordContent();
        mSkip = bean.getJumpType();
        mSkipLocation = bean.getJumpLocation();
        mBizId = bean.getAppJumpId();
    }

    public CustomViewModel(CustomListBean bean) {
        // identity holds text formatted through R.string.iIdentity, not the raw identity string
        // from the bean.
        identity = BxjdApplication.getInstance().getString(R.string.iIdentity, bean.getiIdentityStr());
        id = bean.getId();
        // schemeNum is formatted display text built from R.string.scheme_num, while schemeNumber
        // below holds the same count converted by String.valueOf, for example 3 becomes "3".
        schemeNum = BxjdApplication.getInstance().getString(R.string.scheme_num, bean.getSchemeNum());
        avatar = bean.getUserAvatar();
        userName = bean.getUserName();
        schemeNumber = String.valueOf(bean.getSchemeNum());
    }

    /**
     * Leaves all fields at their defaults, so noData is false and every string is null.
     */
    public CustomViewModel() {
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Notifies listeners so bound image views reload; mImageUrl is not touched.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(74);
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmLinkUrl() {
        return mLinkUrl;
    }

    public void setmLinkUrl(String mLinkUrl) {
        this.mLinkUrl = mLinkUrl;
    }

    public int getmSkip() {
        return mSkip;
    }

    public void setmSkip(int mSkip) {
        this.mSkip = mSkip;
    }

    public String getmSkipLocation() {
        return mSkipLocation;
    }

    public void setmSkipLocation(String mSkipLocation) {
        this.mSkipLocation = mSkipLocation;
    }

    public String getmBizId() {
        return mBizId;
    }

    public void setmBizId(String mBizId) {
        this.mBizId = mBizId;
    }

    @Bindable
    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
        notifyPropertyChanged(72);
    }

    @Bindable
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(70);
    }

    @Bindable
    public String getSchemeNum() {
        return schemeNum;
    }

    public void setSchemeNum(String schemeNum) {
        this.schemeNum = schemeNum;
        notifyPropertyChanged(134);
    }

    @Bindable
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(11);
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(170);
    }


    /**
     * Returns a new empty list for null or empty input, never null; otherwise one tip item per
     * bean, in list order.
     */
    public static List<CustomViewModel> parseFromDataTip(List<TipBean> tipBeans) {
        List<CustomViewModel> models = new ArrayList<>();
        if (null == tipBeans || tipBeans.size() == 0) {
            return models;
        }
        for (TipBean bean : tipBeans) {
            models.add(new CustomViewModel(bean));
        }
        return models;
    }

    /**
     * Same contract as parseFromDataTip, but each entry is built by the CustomListBean
     * constructor, so only the custom-list fields are filled.
     */
    public static List<CustomViewModel> parseFromData(List<CustomListBean> customListBeans) {
        List<CustomViewModel> models = new ArrayList<>();
        if (null == customListBeans || customListBeans.size() == 0) {
            return models;
        }
        for (CustomListBean bean : customListBeans) {
            models.add(new CustomViewModel(bean));
        }
        return models;
    }

}
