/*
 * Copies a ConsultantProfileBean into a data-binding view model: ids and texts for served
 * customers and work experience, the current company and other info. Each setter stores one field
 * and raises its own binding field id, so bound views refresh.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.veltavan.bxjd.network.bean.resultbean.ConsultantProfileBean;

public class ConsultantProfileViewModel extends BaseObservable {

    private String mCustomerId;
    private String mWorkExperienceId;
    private String mCustomer;
    private String mWorkExperience;
    private String mCompany;
    private String mOtherInfo;

    /**
     * The bean must be non-null. Values are copied once, so later changes to the bean are not
     * reflected here.
     */
    public ConsultantProfileViewModel(ConsultantProfileBean bean) {
        mCustomerId = bean.getServiceCustomerId();
        mWorkExperienceId = bean.getExperienceId();
        mCustomer = bean.getServiceCustomer();
        mWorkExperience = bean.getExperience();
        mCompany = bean.getInauguralCompany();
        mOtherInfo = bean.getOtherInfo();
    }

    @Bindable
    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        this.mCustomerId = customerId;
        // Each setter raises a distinct field id. Bound layouts refresh by that number, so it has
        // to match what they listen for.
        notifyPropertyChanged(24);
    }

    @Bindable
    public String getWorkExperienceId() {
        return mWorkExperienceId;
    }

    public void setWorkExperienceId(String workExperienceId) {
        this.mWorkExperienceId = workExperienceId;
        notifyPropertyChanged(141);
    }

    @Bindable
    public String getCustomer() {
        return mCustomer;
    }

    public void setCustomer(String customer) {
        this.mCustomer = customer;
        notifyPropertyChanged(23);
    }

    @Bindable
    public String getWorkExperience() {
        return mWorkExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.mWorkExperience = workExperience;
        notifyPropertyChanged(140);
    }

    @Bindable
    public String getCompany() {
        return mCompany;
    }

    /**
     * Updates the value that getCompany returns and raises field id 16 for it.
     */
    public void setmCompany(String company) {
        this.mCompany = company;
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getOtherInfo() {
        return mOtherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.mOtherInfo = otherInfo;
        notifyPropertyChanged(83);
    }

    /**
     * A static shorthand for the bean constructor, in the same pattern as the other view models'
     * parseFromData.
     */
    public static ConsultantProfileViewModel parseFromData(ConsultantProfileBean bean) {
        return new ConsultantProfileViewModel(bean);
    }
}
