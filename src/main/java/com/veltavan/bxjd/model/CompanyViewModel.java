/*
 * Represents a company entry for a letter-indexed list, built from either a hot-list bean or a
 * same-prefix-letter bean by copying the name, phone, icon and id. BaseIndexPinyinBean already
 * takes the superclass slot, so Observable is implemented here by hand with a lazily created
 * PropertyChangeRegistry. getTarget hands the name to the base class, and isTop turns off both
 * pinyin conversion and the suspension header for pinned entries. Plain setters raise no
 * notifications.
 */
package com.veltavan.bxjd.model;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.veltavan.bxjd.network.bean.resultbean.CompanyBean;

import java.util.ArrayList;
import java.util.List;

public class CompanyViewModel extends BaseIndexPinyinBean implements Observable {

    private String mId;
    private String mName;
    private String mShortname;
    private String mPhone;
    private boolean mIsShowPhone;

    private String mWebsite;
    private String mClaim;
    private String mIcon;
    private String mIntro;
    private String mOrder;
    private String mFlag;

    private boolean isTop;
    private boolean isShow;

    /**
     * Transient, so Java serialization skips it. It is created on the first added callback and may
     * be null until then, which every use checks.
     */
    private transient PropertyChangeRegistry mCallbacks;

    public CompanyViewModel() {
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (mCallbacks == null) {
            mCallbacks = new PropertyChangeRegistry();
        }
        mCallbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (mCallbacks != null) {
            mCallbacks.remove(callback);
        }
    }

    public synchronized void notifyChange() {
        if (mCallbacks != null) {
            // Field id 0 tells data binding that every property changed, not just one.
            mCallbacks.notifyCallbacks(this, 0, null);
        }
    }

    public void notifyPropertyChanged(int fieldId) {
        if (mCallbacks != null) {
            mCallbacks.notifyCallbacks(this, fieldId, null);
        }
    }

    public boolean isShowPhone() {
        return mIsShowPhone;
    }

    public void setShowPhone(boolean showPhone) {
        mIsShowPhone = showPhone;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getShortname() {
        return mShortname;
    }

    public void setShortname(String shortname) {
        mShortname = shortname;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public void setWebsite(String website) {
        mWebsite = website;
    }

    public String getClaim() {
        return mClaim;
    }

    public void setClaim(String claim) {
        mClaim = claim;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public String getIntro() {
        return mIntro;
    }

    public void setIntro(String intro) {
        mIntro = intro;
    }

    public String getOrder() {
        return mOrder;
    }

    public void setOrder(String order) {
        mOrder = order;
    }

    public String getFlag() {
        return mFlag;
    }

    public void setFlag(String flag) {
        mFlag = flag;
    }

    @Override
    public String getTarget() {
        return mName;
    }


    public static List<CompanyViewModel> parseFromData(List<CompanyBean.CompaniesBean.SamePrefixLetterCompaniesBean> list) {
        List<CompanyViewModel> result = new ArrayList<>();
        // Only null is special-cased. An empty list simply runs the loop zero times and also gives
        // an empty list.
        if (list == null ) {
            return result;
        }

        for (CompanyBean.CompaniesBean.SamePrefixLetterCompaniesBean bean : list) {
            result.add(new CompanyViewModel(bean));
        }

        return result;
    }

    public static CompanyViewModel parseFromData(CompanyBean.HotListBean list) {

        return new CompanyViewModel(list);
    }

    public int getResource(String resource) {
        // Resolves a drawable by name in the app package. Resources.getIdentifier returns 0 when
        // no drawable has that name.
        return BxjdApplication.getInstance().getResources().getIdentifier(resource, "drawable", BxjdApplication.getInstance().getPackageName());
    }

    public CompanyViewModel(CompanyBean.HotListBean bean) {
        mName = bean.getName();
        mPhone = bean.getPhone();
        mIcon = bean.getIcon();
        mId = bean.getId();
        // Copies the same four fields as the other bean constructor. Other fields keep their
        // defaults: false flags and null strings.
        notifyChange();
    }

    public CompanyViewModel(CompanyBean.CompaniesBean.SamePrefixLetterCompaniesBean bean) {

        mName = bean.getName();
        mPhone = bean.getPhone();
        mIcon = bean.getIcon();
        mId = bean.getId();
        notifyChange();
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Returns this so it can be chained, e.g. parseFromData(hotBean).setTop(true).
     */
    public CompanyViewModel setTop(boolean top) {
        isTop = top;
        return this;
    }

    @Override
    public boolean isNeedToPinyin() {
        // A pinned entry (isTop true) skips pinyin conversion. Non-pinned entries are converted.
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        // The suspension header is shown only for non-pinned entries, mirroring isNeedToPinyin.
        return !isTop;
    }
}
