/*
 * One observable model serves three kinds of operation slot: banners, popups and tips. Each kind
 * has its own private constructor that maps its bean onto the shared id, image, link, skip and
 * business-id fields. parseFromDataBanner, parseFromDataPopup and parseFromDataTip choose the
 * constructor by bean type and keep the input order. Fields a source does not supply keep their
 * defaults; for example, a banner leaves mSkip at 0 and a tip leaves gotoType null. No constructor
 * fills the tip display state (home label, unread flag, right text, tip icon); it is set
 * afterwards through setters.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.veltavan.bxjd.network.bean.resultbean.BannerBean;
import com.veltavan.bxjd.network.bean.resultbean.PopupBean;
import com.veltavan.bxjd.network.bean.resultbean.TipBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：运营位详情的Model
 */
public class OperationalViewModel extends BaseObservable {

    private String mId;
    private String mImageUrl;

    //跳转顺序 0:优先app ;1:优先h5链接
    private String gotoType;

    private String gotoLocation;

    /*跳转 0:H5; 1:APP*/
    private int mSkip;
    private String mSkipLocation;
    private String mBizId;

    /* 未读信息数 */
    private String unReadNum;

    /*状态*/
    private int mState;



    /**
     * Only the banner constructor derives this value. Popup and tip models keep false unless
     * setNeedLogin is called.
     */
    private boolean mNeedLogin;
    private String mTitle;
    private String mLinkUrl;
    /**
     * No constructor sets mType, so it is null until setType is called.
     */
    private String mType;

    public String getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(String unReadNum) {
        this.unReadNum = unReadNum;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public OperationalViewModel() {
    }
    private OperationalViewModel(BannerBean data) {
        mId = data.getId();
        mImageUrl = data.getAdvImage();
        mTitle = data.getTitle();
        mLinkUrl = data.getLinkUrl();
        //数据类型0：不需要登录,1：需要登录
        mNeedLogin = data.getAdvIsLogin() == 1;
        gotoType = data.getGotoType();
        gotoLocation = data.getGotoLocation();
        mBizId=data.getBizId();
    }

    private OperationalViewModel(PopupBean data) {
        mId = data.getId();
        mImageUrl = data.getImgUrl();
        mLinkUrl = data.getLinkUrl();
        mBizId=data.getBizId();
        mSkip = data.getSkip();
        mSkipLocation = data.getSkipLocation();
        // The popup's skip location feeds both mSkipLocation and gotoLocation, so code that reads
        // either field gets the same target.
        gotoLocation=data.getSkipLocation();
        // Derives gotoType from the skip value: skip 1 gives "0", and every other skip value, for
        // example 0, gives "1". Read against the field comments, an APP skip becomes app-first
        // order and anything else becomes H5-first order.
        gotoType = 1 == data.getSkip() ? "0" : "1";
    }


    /**
     * Maps tip fields onto the shared ones: code becomes the id, word content the title, jump type
     * the skip value and app jump id the business id. This is the only constructor that sets
     * mState.
     */
    private OperationalViewModel(TipBean data) {


            mId = data.getCode();
            mImageUrl = data.getIcon();
            mLinkUrl = data.getJumpToUrl();
            mTitle = data.getWordContent();
            mSkip = data.getJumpType();
            mSkipLocation = data.getJumpLocation();
            mBizId = data.getAppJumpId();
            mState = data.getStatus();

    }

    public boolean isNeedLogin() {
        return mNeedLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        mNeedLogin = needLogin;
    }

    @Bindable
    public String getImageUrl() {
        return mImageUrl;
    }
    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
        notifyPropertyChanged(74);
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }
    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(155);
    }

    public String getLinkUrl() {
        return mLinkUrl;
    }
    public void setLinkUrl(String linkUrl) {
        mLinkUrl = linkUrl;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }
    @Bindable
    public int getState() { return mState;}
    public void setState(int state) {mState = state;
        notifyPropertyChanged(146);
    }
    public int getSkip() {
        return mSkip;
    }

    public void setSkip(int skip) {
        mSkip = skip;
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

    public String getGotoType() {
        return gotoType;
    }

    public void setGotoType(String gotoType) {
        this.gotoType = gotoType;
    }

    public String getGotoLocation() {
        return gotoLocation;
    }

    public void setGotoLocation(String gotoLocation) {
        this.gotoLocation = gotoLocation;
    }

    /**
     * databinding中tip的属性
     * */
    private String mHomeLabel;
    private boolean mUnRead;
    private String mRightText;
    private String mTipIcon;

    @Bindable
    public String getHomeLabel() {
        return mHomeLabel;
    }

    public void setHomeLabel(String homeLabel) {
        mHomeLabel = homeLabel;
        notifyPropertyChanged(67);
    }

    @Bindable
    public boolean isUnRead() {
        return mUnRead;
    }

    public void setUnRead(boolean unRead) {
        mUnRead = unRead;
        notifyPropertyChanged(162);
    }

    public String getRightText() {
        return mRightText;
    }

    public void setRightText(String rightText) {
        mRightText = rightText;
    }
    @Bindable
    public String getTipIcon() {
        return mTipIcon;
    }

    public void setTipIcon(String tipIcon) {
        mTipIcon = tipIcon;
        notifyPropertyChanged(152);
    }

    /**
     * All three list parsers follow one pattern: null or empty input returns a new empty list, and
     * otherwise there is one model per bean, in input order.
     */
    public static List<OperationalViewModel> parseFromDataBanner(List<BannerBean> operationalBeanList) {
        List<OperationalViewModel> result = new ArrayList<>();
        if (operationalBeanList == null || operationalBeanList.size() == 0)
            return result;
        for (BannerBean data : operationalBeanList) {
            OperationalViewModel model = new OperationalViewModel(data);
            result.add(model);
        }
        return result;
    }


    public static List<OperationalViewModel> parseFromDataPopup(List<PopupBean> operationalBeanList) {
        List<OperationalViewModel> result = new ArrayList<>();
        if (operationalBeanList == null || operationalBeanList.size() == 0)
            return result;
        for (PopupBean data : operationalBeanList) {
            OperationalViewModel model = new OperationalViewModel(data);
            result.add(model);
        }
        return result;
    }

    public static List<OperationalViewModel> parseFromDataTip(List<TipBean> operationalBeanList) {
        List<OperationalViewModel> result = new ArrayList<>();
        if (operationalBeanList == null || operationalBeanList.size() == 0)
            return result;
        for (TipBean data : operationalBeanList) {
            OperationalViewModel model = new OperationalViewModel(data);
            result.add(model);
        }
        return result;
    }

    /**
     * Handles a single tip, unlike the list parseFromDataTip. A null bean throws
     * NullPointerException in the constructor.
     */
    public static OperationalViewModel parseFromDataTip(TipBean data) {

        OperationalViewModel result = new OperationalViewModel(data);
        return result;
    }

}
