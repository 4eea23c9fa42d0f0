/*
 * Maps a server user bean into an observable profile for data binding, and caches selected account
 * values in preferences as a side effect. parseFromData is the only way to run the bean
 * constructor, so each call also rewrites the "account" preference entries. Several bindable
 * values are derived rather than stored: isEvaluated comes from the score, and getGenderText comes
 * from the gender code. Their source setters notify two ids each so that both can refresh.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.network.bean.resultbean.UserBean;
import com.utils.SpUtils;

public class UserViewModel extends BaseObservable {

    private String mUserId;
    private String mUserName;
    private String mAvatar;
    private String mProfile;
    private String mPhone;
    private String mAnswerCount;
    private String mQuestionCount;
    private boolean mVerified;
    private boolean mCertification;
    private int mEvaScore;
    /**
     * It is never filled from the bean, so it stays 0 until setEvaPercent is called.
     */
    private int mEvaPercent;
    private int mGender;
    /**
     * Acts only as a cache of the last text returned by getGenderText. It has no setter.
     */
    private String mGenderText;
    private String mFullName;
    private int mPolicyCount;

    public UserViewModel() {
    }

    private UserViewModel(UserBean userBean) {
        mUserId = userBean.getLogin();
        mUserName = userBean.getNickName();
        mAvatar = userBean.getAvatar();
        mPhone = userBean.getPhoneNumber();
        mProfile = userBean.getIntro();
        mAnswerCount = userBean.getMyAnswerAmt();
        mQuestionCount = userBean.getMyQuestionAmt();
        mPolicyCount = userBean.getMyPolicyAmt();
        mGender = userBean.getGender();
        mFullName = userBean.getFullName();
        mEvaScore = userBean.getFamilyScore();
        if (userBean.getConsultantAuthStatus() != null) {
            // Both flags come from one status string. Anything except "0" counts as verified, and
            // only "4" counts as certified, so status "4" sets both flags. A null status leaves
            // both false.
            mVerified = !userBean.getConsultantAuthStatus().equals("0");
            mCertification = userBean.getConsultantAuthStatus().equals("4");
        }
        // These writes overwrite cached account values on every parse. The id, the three counts and
        // the certification flag are always written, even when null. Name, avatar and profile are
        // written only when non-empty, so an empty value keeps the previously cached one.
        SpUtils.put("userId", mUserId, "account");
        if (!TextUtils.isEmpty(mUserName))
            SpUtils.put("username", mUserName, "account");
        if (!TextUtils.isEmpty(mAvatar))
            SpUtils.put("avatar", mAvatar, "account");
        if (!TextUtils.isEmpty(mProfile))
            SpUtils.put("personalProfile", mProfile, "account");
        // The full name is cached only for certified users, which is why this check follows the
        // status parsing above.
        if (!TextUtils.isEmpty(mFullName) && mCertification)
            SpUtils.put("fullName", mFullName, "account");
        SpUtils.put("policy_count", mPolicyCount, "account");
        SpUtils.put("answer_count", mAnswerCount, "account");
        SpUtils.put("question_count", mQuestionCount, "account");
        SpUtils.put("certification", mCertification, "account");

    }

    @Bindable
    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
        notifyPropertyChanged(137);
    }

    @Bindable
    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
        notifyPropertyChanged(138);
    }

    @Bindable
    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
        notifyPropertyChanged(6);
    }

    @Bindable
    public String getProfile() {
        return mProfile;
    }

    public void setProfile(String profile) {
        this.mProfile = profile;
        notifyPropertyChanged(96);
    }

    @Bindable
    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
        notifyPropertyChanged(85);
    }

    @Bindable
    public String getAnswerCount() {
        return mAnswerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.mAnswerCount = answerCount;
        notifyPropertyChanged(3);
    }

    @Bindable
    public String getQuestionCount() {
        return mQuestionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.mQuestionCount = questionCount;
        notifyPropertyChanged(98);
    }

    @Bindable
    public boolean isEvaluated() {
        // Derived from the score. A score of 0 reads as not evaluated, and any other value,
        // including a negative one, reads as evaluated.
        return getEvaScore() != 0;
    }

    @Bindable
    public int getEvaScore() {
        return mEvaScore;
    }

    public void setEvaScore(int evaScore) {
        this.mEvaScore = evaScore;
        notifyPropertyChanged(33);
        // Two ids are notified because isEvaluated depends on the score and has no field or setter
        // of its own.
        notifyPropertyChanged(34);
    }

    @Bindable
    public int getEvaPercent() {
        return mEvaPercent;
    }

    public void setEvaPercent(int evaPercent) {
        this.mEvaPercent = evaPercent;
        notifyPropertyChanged(32);
    }

    @Bindable
    public int getGender() {
        return mGender;
    }

    public void setGender(int mGender) {
        this.mGender = mGender;
        notifyPropertyChanged(37);
        // Two ids are notified because getGenderText is derived from mGender.
        notifyPropertyChanged(38);
    }

    @Bindable
    public String getGenderText() {
        // Codes 0, 1 and 2 map to the select-gender, man and woman strings. Any other code leaves
        // mGenderText as it was, which is null if no earlier call matched.
        switch (mGender) {
            case 0:
                mGenderText = BxjdApplication.getInstance().getString(R.string.select_gender);
                break;
            case 1:
                mGenderText = BxjdApplication.getInstance().getString(R.string.man);
                break;
            case 2:
                mGenderText = BxjdApplication.getInstance().getString(R.string.woman);
                break;
        }
        return mGenderText;
    }

    @Bindable
    public boolean isVerified() {
        return mVerified;
    }

    public void setVerified(boolean verified) {
        this.mVerified = verified;
        notifyPropertyChanged(139);
    }

    @Bindable
    public boolean isCertification() {
        return mCertification;
    }

    public void setCertification(boolean certification) {
        this.mCertification = certification;
        notifyPropertyChanged(10);
    }

    @Bindable
    public String getFullName() {
        return mFullName;
    }

    public void setFullName(String mFullName) {
        this.mFullName = mFullName;
        notifyPropertyChanged(36);
    }

    @Bindable
    public int getPolicyCount() {
        return mPolicyCount;
    }

    public void setPolicyCount(int policyCount) {
        this.mPolicyCount = policyCount;
        notifyPropertyChanged(90);
    }

    /**
     * Each call creates a new view model and also overwrites the cached account preferences,
     * through the constructor.
     */
    public static UserViewModel parseFromData(UserBean userBean) {
        return new UserViewModel(userBean);
    }

}
