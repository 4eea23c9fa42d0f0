/*
 * Holds one insurance policy for data-bound views and for passing between Android components in a
 * Parcel. Instances are built from a list bean (PolicyBean), a detail bean (PolicyDetailBean) or
 * plain strings, and the parseFromData overloads wrap those constructors. Several getters work out
 * their value on each read instead of returning what was stored: the state image and state name
 * come from the state type, the type name from the insurance type, and the told flag from the
 * share state type. writeToParcel and the Parcel constructor must keep the same field order, since
 * a Parcel carries no field names.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.network.bean.resultbean.PolicyBean;
import com.veltavan.bxjd.network.bean.resultbean.PolicyDetailBean;

import java.util.ArrayList;
import java.util.List;

public class PolicyViewModel extends BaseObservable implements Parcelable {

    private String mUsePhone;

    @Bindable
    public String getUsePhone() {
        return mUsePhone;
    }

    public void setUsePhone(String usePhone) {
        this.mUsePhone = usePhone;
    }

    /**
     * Holds the last drawable chosen by getStateImage; each read overwrites it.
     */
    private Drawable mStateImage;

    @Bindable
    public Drawable getStateImage() {

        // State types 0, 3, 4 and any unknown value all map to the expired background, and only 1
        // and 2 get their own drawables. Each call looks the drawable up again through the
        // application instance's resources.
        switch (getStateType()) {
            case 0:
                mStateImage = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.background_expired);
                break;
            case 1:// 保障中
                mStateImage = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.background_protection);
                break;
            case 2:// 即将到期
                mStateImage = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.background_expiring);
                break;
            case 3:// 已过期
                mStateImage = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.background_expired);
                break;
            case 4:// 未生效
                mStateImage = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.background_expired);
                break;
            default:
                mStateImage = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.background_expired);
                break;
        }
        return mStateImage;
    }

    /**
     * The stored drawable lasts only until the next getStateImage call, which always recomputes it
     * from the state type. No change notification is sent.
     */
    public void setStateImage(Drawable stateImage) {
        this.mStateImage = stateImage;
    }

    private String mStateName;

    @Bindable
    public String getStateName() {

        // Unlike the image, state 0 and unknown values give a null name, so a bound text view
        // shows nothing for them.
        switch (getStateType()) {
            case 1:
                mStateName = BxjdApplication.getInstance().getResources().getString(R.string.protection);
                break;
            case 2:
                mStateName = BxjdApplication.getInstance().getResources().getString(R.string.expiring);
                break;
            case 3:
                mStateName = BxjdApplication.getInstance().getResources().getString(R.string.expired);
                break;
            case 4:
                mStateName = BxjdApplication.getInstance().getResources().getString(R.string.not_begin);
                break;
            default:
                mStateName = null;
                break;
        }
        return mStateName;
    }

    /**
     * Overwritten on the next getStateName call, which recomputes the name from the state type. No
     * change notification is sent.
     */
    public void setStateName(String stateName) {
        this.mStateName = stateName;
    }

    private String mIdentityCardTypeName;

    @Bindable
    public String getIdentityCardTypeName() {
        return mIdentityCardTypeName;
    }

    public void setIdentityCardTypeName(String identityCardTypeName) {
        this.mIdentityCardTypeName = identityCardTypeName;

    }

    private String mGender;

    @Bindable
    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        this.mGender = gender;
    }

    private String mBirthDay;

    @Bindable
    public String getBirthDay() {
        return mBirthDay;
    }

    public void setBirthDay(String birthDay) {
        this.mBirthDay = birthDay;
    }

    /**
     * Share state parsed from the policy's share status. isTold recognises only the values 0 and
     * 1.
     */
    private int mShareStateType;

    @Bindable
    public int getShareStateType() {
        return mShareStateType;
    }

    public void setShareStateType(int shareStateType) {
        this.mShareStateType = shareStateType;

    }

    private int mStateType;

    @Bindable
    public int getStateType() {
        return mStateType;
    }

    public void setStateType(int stateType) {
        this.mStateType = stateType;
    }

    private String mInsuranceId;

    @Bindable
    public String getInsuranceId() {
        return mInsuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.mInsuranceId = insuranceId;
    }

    //保险类型名称
    private String mInsuranceTypeName;


    /**
     * Derived from mInsuranceType on every read, so a name stored by a constructor or by
     * setInsuranceTypeName is replaced here. Type 0 and any value outside 1 to 5 get the same
     * fallback label.
     */
    @Bindable
    public String getInsuranceTypeName() {
        switch (getInsuranceType()) {
            case 0:
                mInsuranceTypeName = "其他";
                break;
            case 1:
                mInsuranceTypeName = "车险";
                break;
            case 2:
                mInsuranceTypeName = "意外险";
                break;
            case 3:
                mInsuranceTypeName = "健康险";
                break;
            case 4:
                mInsuranceTypeName = "寿险";
                break;
            case 5:
                mInsuranceTypeName = "财险";
                break;
            default:
                mInsuranceTypeName = "其他";
                break;
        }
        return mInsuranceTypeName;
    }

    /**
     * writeToParcel sends whatever this field holds when it runs: this value, or the derived name
     * if the getter has been called since.
     */
    public void setInsuranceTypeName(String insuranceTypeName) {
        this.mInsuranceTypeName = insuranceTypeName;
        notifyPropertyChanged(55);
    }

    /**
     * 保险类型
     */
    private int mInsuranceType;

    public PolicyViewModel() {
        notifyChange();
    }

    /**
     * Fills only the fields of a hand-built policy. mInsuranceType and mStateType stay 0, so
     * getInsuranceTypeName returns the fallback label instead of title, the state image is the
     * expired background and the state name is null.
     */
    public PolicyViewModel(String title, String companyName, String carNumber, String carProtectTime, String insuredId, String insuredName, String insuredNumber, String insuredCompanyId, List<String> urls) {
        mInsuranceTypeName = title;
        mInsuranceCompany = companyName;
        mPlateNumber = carNumber;
        mInsurancePeriod = carProtectTime;
        mIdCardNumber = insuredId;
        mInsuredName = insuredName;
        mPolicyNumber = insuredNumber;
        mCompanyId = insuredCompanyId;
        mImages = urls;
        notifyChange();
    }

    private String mCompanyId;

    private String mInsuranceCompany;

    private String mInsuranceCompanyPhone;

    private String mIcon;

    private String mPlateNumber;

    /**
     * Only the string constructor, the setter and the Parcel set the period. The bean constructors
     * fill mStartDate and mEndDate instead.
     */
    private String mInsurancePeriod;
    private String mStartDate;
    private String mEndDate;

    private String mIdCardNumber;

    private String mInsuredName;

    private String mPolicyNumber;

    private List<String> mImages;

    private String mInsuranceCosts;

    private String mShareFullName;

    private String mSharedUserName;

    private String mSharePhoneNumber;

    private String mShareAvatar;

    /**
     * Holds the last result of isTold, or the value given to setTold.
     */
    private boolean mIsTold;

    /**
     * 1 and 2: own policy, 3 and 4: policy shared to the user;
     * 2 and 4 when the insure attribute order is 0
     */
    private int mType;

    /**
     * Branches first on whether the policy was shared to the user and then on the insure attribute
     * order. The insured name is copied only when that order is non-zero. For example, a shared
     * policy with order 0 gets type 4 and keeps a null insured name, while an own policy with
     * order 2 gets type 1 and the bean's insured human name.
     */
    public PolicyViewModel(PolicyBean bean) {

        if (bean.isSharePolicy()) {
            if (bean.getInsureAttribute().getOrder() == 0) {
                mType = 4;
            } else {
                mType = 3;
                mInsuredName = bean.getInsuredHumanName();
            }
            // The sharer's avatar, phone and nickname come from the record's creating user, and
            // that user is read without its own null check.
            if (bean.getShareToRecord() != null) {
                mShareAvatar = bean.getShareToRecord().getCreateUser().getAvatar();
                mSharePhoneNumber = bean.getShareToRecord().getCreateUser().getPhoneNumber();
                mShareFullName = bean.getShareToRecord().getCreateUser().getNickName();
            }
        } else {
            if (bean.getInsureAttribute().getOrder() == 0) {
                mType = 2;
            } else {
                mType = 1;
                mInsuredName = bean.getInsuredHumanName();
            }
            if (bean.getPolicyShareStatus() != null) {
                // Only own policies get a share state. For a shared policy it stays 0, so isTold
                // returns false.
                mShareStateType = Integer.parseInt(bean.getPolicyShareStatus().getValue());
            }
            if (bean.getShareToRecord() != null) {
                // For own policies the record names the user the policy was shared to, the reverse
                // of the shared branch above.
                mSharedUserName = bean.getShareToRecord().getSharedToUserName();
            }
        }
        mInsuranceId = bean.getId();
        mStartDate = bean.getStartDate();
        mEndDate = bean.getEndDate();
        mPlateNumber = bean.getPlateNo();
        mImages = bean.getPhotoUrls();
        mInsuranceCosts = bean.getInsureCosts();
        // Status and insurance type arrive as strings and are parsed here, so a non-numeric value
        // throws NumberFormatException. The status, type and insure attribute objects are read
        // without null checks, so the bean must carry all three.
        mStateType = Integer.parseInt(bean.getPolicyStatus().getValue());
        mInsuranceType = Integer.parseInt(bean.getInsureType().getValue());
        // Stored as it is, but getInsuranceTypeName recomputes the name from mInsuranceType on
        // read.
        mInsuranceTypeName = bean.getInsureType().getName();
        // Without a company, all four company fields stay null.
        if (bean.getInsureCompany() != null) {
            mCompanyId = bean.getInsureCompany().getId();
            mInsuranceCompany = bean.getInsureCompany().getShortName();
            mInsuranceCompanyPhone = bean.getInsureCompany().getCustomerPhone();
            mIcon = bean.getInsureCompany().getIcon();
        }
        notifyChange();
    }


    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Bindable
    public int getInsuranceType() {
        return mInsuranceType;
    }

    public void setInsuranceType(int insuranceType) {
        this.mInsuranceType = insuranceType;
        notifyPropertyChanged(54);
    }

    /**
     * 保险公司id
     */
    @Bindable
    public String getCompanyId() {
        return mCompanyId;
    }

    public void setCompanyId(String companyId) {
        this.mCompanyId = companyId;
        notifyPropertyChanged(17);
    }

    @Bindable
    public String getInsuranceCompany() {
        return mInsuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.mInsuranceCompany = insuranceCompany;
        notifyPropertyChanged(49);
    }

    @Bindable
    public String getInsuranceCompanyPhone() {
        return mInsuranceCompanyPhone;
    }

    public void setInsuranceCompanyPhone(String insuranceCompany) {
        this.mInsuranceCompanyPhone = insuranceCompany;
        notifyPropertyChanged(50);
    }

    /**
     * 保险公司图标
     */
    @Bindable
    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String avatar) {
        this.mIcon = avatar;
        notifyPropertyChanged(41);
    }


    /**
     * 车牌号
     */
    @Bindable
    public String getPlateNumber() {
        return mPlateNumber;
    }

    public void setPlateNumber(String carNumber) {
        this.mPlateNumber = carNumber;
        notifyPropertyChanged(88);
    }


    @Bindable
    public String getInsurancePeriod() {
        return mInsurancePeriod;
    }

    /**
     * 保险期间
     */
    public void setInsurancePeriod(String insuranceTime) {
        this.mInsurancePeriod = insuranceTime;
        notifyPropertyChanged(53);
    }

    /**
     * 保险开始时间
     */
    @Bindable
    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String startDate) {
        this.mStartDate = startDate;
        notifyPropertyChanged(115);
    }

    @Bindable
    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String endDate) {
        mEndDate = endDate;
        notifyPropertyChanged(31);
    }

    /**
     * 被保人证件号
     */
    @Bindable
    public String getIdCardNumber() {
        return mIdCardNumber;
    }

    public void setIdCardNumber(String insuredId) {
        this.mIdCardNumber = insuredId;
        notifyPropertyChanged(43);
    }

    /**
     * 被保人姓名
     */
    @Bindable
    public String getInsuredName() {
        return mInsuredName;
    }

    public void setInsuredName(String insuredName) {
        this.mInsuredName = insuredName;
        notifyPropertyChanged(56);
    }


    /**
     * 保单号
     */
    @Bindable
    public String getPolicyNumber() {
        return mPolicyNumber;
    }

    public void setPolicyNumber(String insuredNumber) {
        this.mPolicyNumber = insuredNumber;
        notifyPropertyChanged(91);
    }


    /**
     * 照片url
     */
    @Bindable
    public List<String> getImages() {
        return mImages;
    }

    public void setImages(List<String> images) {
        this.mImages = images;
        notifyPropertyChanged(48);
    }

    /**
     * 保险费用
     */
    @Bindable
    public String getInsuranceCosts() {
        return mInsuranceCosts;
    }

    public void setInsuranceCosts(String insuranceCosts) {
        this.mInsuranceCosts = insuranceCosts;
        notifyPropertyChanged(51);
    }

    @Bindable
    public String getSharedUserName() {
        return mSharedUserName;
    }

    public void setSharedUserName(String sharedUserName) {
        this.mSharedUserName = sharedUserName;
        notifyPropertyChanged(109);
    }


    @Bindable
    public String getSharePhoneNumber() {
        return mSharePhoneNumber;
    }

    /**
     * 分享用户电话
     */
    public void setSharePhoneNumber(String sharePhoneNumber) {
        this.mSharePhoneNumber = sharePhoneNumber;
        notifyPropertyChanged(107);
    }

    /**
     * 分享用户头像
     */

    @Bindable
    public String getShareAvatar() {
        return mShareAvatar;
    }

    public void setShareAvatar(String shareAvatar) {
        this.mShareAvatar = shareAvatar;
        notifyPropertyChanged(105);
    }

    /**
     * 分享用户昵称
     */

    @Bindable
    public String getShareFullName() {
        return mShareFullName;
    }

    public void setShareFullName(String shareFullName) {
        this.mShareFullName = shareFullName;
        notifyPropertyChanged(106);
    }

    @Bindable
    public boolean isTold() {
        switch (getShareStateType()) {
            case 0:
                mIsTold = false;
                break;
            case 1:
                mIsTold = true;
                break;
        }
        return mIsTold;
    }

    public void setTold(boolean told) {
        mIsTold = told;
    }

    /**
     * Returns a new list in input order. A null or empty input gives an empty list rather than
     * null, and a bean that makes the constructor throw stops the whole conversion.
     */
    public static List<PolicyViewModel> parseFromData(List<PolicyBean> data) {
        List<PolicyViewModel> insures = new ArrayList<>();
        if (data == null || data.size() == 0) {
            return insures;
        }
        for (PolicyBean bean : data) {
            insures.add(new PolicyViewModel(bean));
        }
        return insures;
    }


    /**
     * Thin wrapper over the PolicyDetailBean constructor.
     */
    public static PolicyViewModel parseFromData(PolicyDetailBean data) {
        PolicyViewModel policyViewModel = new PolicyViewModel(data);

        return policyViewModel;
    }

    /**
     * Fills the detail fields. mType is never set here and stays 0, which is none of the four
     * values the list constructor assigns, and no share fields are filled. The insurance type
     * arrives as an int, while the status value is still parsed from a string and throws on
     * non-numeric input.
     */
    public PolicyViewModel(PolicyDetailBean data) {
        mInsuranceId = data.getId();

        mStartDate = data.getStartDate();
        mEndDate = data.getEndDate();
        mPlateNumber = data.getPlateNo();

        mInsuranceType = data.getInsuranceTypeValue();

        mCompanyId = data.getInsureCompanyId();
        mInsuranceCompany = data.getInsureCompanyShortName();

        // Full name, gender, birthday and ID card type come only from the detail bean; the list
        // constructor never fills them.
        mInsuredName = data.getFullName();

        mGender = data.getGender();
        mBirthDay = data.getBirthDay();

        mPolicyNumber = data.getInsuredNo();
        mIdCardNumber = data.getIdentityNo();
        mIdentityCardTypeName = data.getIdentityCardTypeName();
        mInsuranceCompanyPhone = data.getInsureCompanyPhone();
        mIcon = data.getInsureCompanyLogoImage();

        mImages = data.getPhotoUrls();


        mInsuranceCosts = data.getInsureCosts();

        mStateType = Integer.parseInt(data.getPolicyStatusValue());
        notifyChange();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one, so adding
     * or reordering a field needs the same change in both. mStateImage is not written;
     * getStateImage rebuilds it from the state type anyway.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mUsePhone);
        dest.writeString(this.mInsuranceId);
        dest.writeInt(this.mInsuranceType);
        dest.writeString(this.mInsuranceTypeName);
        dest.writeString(this.mCompanyId);
        dest.writeString(this.mInsuranceCompany);
        dest.writeString(this.mInsuranceCompanyPhone);
        dest.writeString(this.mIcon);
        dest.writeString(this.mPlateNumber);
        dest.writeString(this.mInsurancePeriod);
        dest.writeString(this.mStartDate);
        dest.writeString(this.mEndDate);
        dest.writeString(this.mInsuranceCosts);
        dest.writeString(this.mIdentityCardTypeName);
        dest.writeString(this.mIdCardNumber);
        dest.writeString(this.mInsuredName);
        dest.writeString(this.mPolicyNumber);
        dest.writeString(this.mGender);
        dest.writeString(this.mBirthDay);
        dest.writeInt(this.mShareStateType);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.mIsTold ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mStateType);
        dest.writeString(this.mStateName);
        dest.writeString(this.mSharedUserName);
        // Read back with createStringArrayList, so the restored list is an ArrayList, or null if
        // null was written.
        dest.writeStringList(this.mImages);
        dest.writeString(this.mSharePhoneNumber);
        dest.writeString(this.mShareAvatar);
        dest.writeInt(this.mType);
        dest.writeString(this.mShareFullName);
    }

    /**
     * Reads in exactly the writeToParcel order. Any mismatch shifts every later field.
     */
    protected PolicyViewModel(Parcel in) {

        mUsePhone = in.readString();
        mInsuranceId = in.readString();
        mInsuranceType = in.readInt();
        mInsuranceTypeName = in.readString();
        mCompanyId = in.readString();
        mInsuranceCompany = in.readString();
        mInsuranceCompanyPhone = in.readString();
        mIcon = in.readString();
        mPlateNumber = in.readString();
        mInsurancePeriod = in.readString();
        mStartDate = in.readString();
        mEndDate = in.readString();
        mInsuranceCosts = in.readString();
        mIdentityCardTypeName = in.readString();
        mIdCardNumber = in.readString();
        mInsuredName = in.readString();
        mPolicyNumber = in.readString();
        mGender = in.readString();
        mBirthDay = in.readString();
        mShareStateType = in.readInt();
        // Any non-zero byte counts as true.
        mIsTold = in.readByte() != 0;
        mStateType = in.readInt();
        mStateName = in.readString();
        mSharedUserName = in.readString();
        mImages = in.createStringArrayList();
        mSharePhoneNumber = in.readString();
        mShareAvatar = in.readString();
        mType = in.readInt();
        mShareFullName = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel, for example when one is passed as an Intent
     * extra.
     */
    public static final Creator<PolicyViewModel> CREATOR = new Creator<PolicyViewModel>() {
        @Override
        public PolicyViewModel createFromParcel(Parcel source) {
            return new PolicyViewModel(source);
        }

        @Override
        public PolicyViewModel[] newArray(int size) {
            return new PolicyViewModel[size];
        }
    };
}
