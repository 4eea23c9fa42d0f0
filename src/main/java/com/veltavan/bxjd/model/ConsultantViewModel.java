/*
 * Holds a consultant's profile for data-bound views, filled from one of two network beans. The
 * home bean supplies identity, bank account, certificate states and images, and the main bean
 * supplies answer and praise counts, live status and user id. Both constructors join the expertise
 * topics into one display string. Several getters work out their value on every read from the
 * consultant state or the live type, so the setters for those fields raise extra property changes
 * to make bindings re-read them. The static parseFromData methods wrap the constructors, and the
 * list form returns an empty list for null or empty input.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.network.bean.resultbean.ConsultantHomeBean;
import com.veltavan.bxjd.network.bean.resultbean.ConsultantMainBean;
import com.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsultantViewModel extends BaseObservable {

    private String mId;
    //姓名
    private String mName;
    //头像
    private String mAvatar;
    //身份证号
    private String mIDCard;
    //银行账号
    private String mBank;
    //从业名片状态
    private String mBusinessType = "";
    //从业执照状态
    private String mLicenseType = "";
    private String mBusinessImage;
    private String mLicenseImage;
    private String mLicenseNumber;
    //简介
    private String mProfile;
    //状态
    private String mConsultantState;
    //擅长方向
    private String mDirection;
    //擅长方向列表
    private List<DirectionViewModel> mDirectionList;
    //点赞数
    private int mPraiseCount;
    //回答数
    private int mAnswerCount;
    //地区id
    private String mAddressId;
    //地区名字
    private String mAddressName;
    private String mMsg;
    /**
     * Cache of the tip last built by getTopTipText; every read overwrites it, so its starting ""
     * is never what a caller sees.
     */
    private String mTopTipText = "";
    //直播类型
    private int mLiveType;
    //直播时间
    private long mLiveTime;
    //顾问直播按钮
    private Drawable mLiveBtn;
    //直播状态提示
    private String mLiveText;
    private String mUserId;
    //地址是否显示
    private boolean showAddress;

    /**
     * Leaves mConsultantState null, so setConsultantState must be called before isCertification or
     * getTopTipText are read, since both act on the string directly.
     */
    public ConsultantViewModel() {

    }

    /**
     * Copies the profile and certificate fields used by the consultant's own home page; counts and
     * live fields keep their defaults of 0.
     */
    public ConsultantViewModel(ConsultantHomeBean bean) {
        mId = bean.getId();
        mName = bean.getConsultantName();
        mAvatar = bean.getConsultantHead();
        mIDCard = bean.getIdNo();
        mBank = bean.getBankAddCardNo();
        mProfile = bean.getIntroduce();
        mConsultantState=bean.getConsultantAuthStatus();
        // With a null or empty topic list, mDirectionList and mDirection both stay null rather
        // than becoming empty.
        if (bean.getGoodAtDirections() != null && bean.getGoodAtDirections().size() != 0) {
            mDirectionList = DirectionViewModel.parseFromData(bean.getGoodAtDirections());
            mDirection = "";
            // Puts "、" after every item but the last, so the topics A, B and C give "A、B、C" and a
            // single topic gives just its text.
            for (int i = 0; i <mDirectionList.size() ; i++) {
                if (i == mDirectionList.size() - 1) {
                    mDirection += mDirectionList.get(i).getContent();

                } else {
                    mDirection += mDirectionList.get(i).getContent()+"、";
                }
            }
        }
        // When a certificate is missing from the bean, its state stays "" and its image stays
        // null.
        if (bean.getBusinessCard() != null) {
            mBusinessType = bean.getBusinessCard().getMRNAuthenticationStatus();
            mBusinessImage = bean.getBusinessCard().getAuthenticationImage();
        }
        if (bean.getPractisingLicense() != null) {
            mLicenseType = bean.getPractisingLicense().getMRNAuthenticationStatus();
            mLicenseImage = bean.getPractisingLicense().getAuthenticationImage();
            mLicenseNumber=bean.getPractisingLicense().getAuthenticationImageNo();
        }
        mAddressName = bean.getLocalArea();
        mAddressId = bean.getLocalAreaId();
        mMsg = bean.getMsg();
    }
    /**
     * Builds the summary used in consultant listings; the ID card, bank, certificate and
     * address-id fields stay null here.
     */
    public ConsultantViewModel(ConsultantMainBean bean) {
        mId = bean.getId();
        mName=bean.getConsultantName();
        // Uses the head field when it is present and otherwise falls back to the head-image field,
        // which may itself be null.
        mAvatar=bean.getConsultantHead()==null?bean.getConsultantHeadImg():bean.getConsultantHead();
        mAddressName = bean.getLocalArea();
        mAnswerCount = bean.getAnswerCount();
        mPraiseCount = bean.getUsefulCount();
        mLiveType=bean.getOnlineStatus();
        mLiveTime=bean.getOnlineStartTime();
        // An upcoming live (type 2) is shown as type 1 once its start is less than an hour away: a
        // start 30 minutes ahead gives 1,800,000 ms, which is below 3,600,000, so the type becomes
        // 1. A start already in the past gives a negative difference and is also switched.
        if (mLiveType == 2&&(mLiveTime-System.currentTimeMillis()<(60*60*1000))){
            mLiveType=1;
        }
        mProfile=bean.getIntroduce();
        mConsultantState=bean.getConsultantAuthStatus();
        mUserId=bean.getUserId();
        if (bean.getGoodAtDirections() != null && bean.getGoodAtDirections().size() != 0) {
            mDirectionList = DirectionViewModel.parseFromData(bean.getGoodAtDirections());
            mDirection = "";
            for (int i = 0; i <mDirectionList.size() ; i++) {
                if (i == mDirectionList.size() - 1) {
                    mDirection += mDirectionList.get(i).getContent();

                } else {
                    mDirection += mDirectionList.get(i).getContent()+"、";
                }
            }
        }
    }
    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    @Bindable
    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
        // Raises a change for property id 75 so bound views re-read the name; setters that make no
        // such call update the field but leave views as they are until something else triggers a
        // re-read.
        notifyPropertyChanged(75);
    }

    @Bindable
    public String getBusinessType() {
        return mBusinessType;
    }

    public void setBusinessType(String mBusinessType) {
        this.mBusinessType = mBusinessType;
        notifyPropertyChanged(9);
    }

    @Bindable
    public String getLicenseType() {
        return mLicenseType;
    }

    public void setLicenseType(String mLicenseType) {
        this.mLicenseType = mLicenseType;
        notifyPropertyChanged(66);
    }

    public String getBusinessImage() {
        return mBusinessImage;
    }

    public void setBusinessImage(String mBusinessImage) {
        this.mBusinessImage = mBusinessImage;
    }

    public String getLicenseImage() {
        return mLicenseImage;
    }

    public void setLicenseImage(String mLicenseImage) {
        this.mLicenseImage = mLicenseImage;
    }

    public String getLicenseNumber() {
        return mLicenseNumber;
    }

    public void setLicenseNumber(String mLicenseNumber) {
        this.mLicenseNumber = mLicenseNumber;
    }
    @Bindable
    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
        notifyPropertyChanged(6);
    }
    @Bindable
    public String getIDCard() {
        return mIDCard;
    }

    public void setIDCard(String mIDCard) {
        this.mIDCard = mIDCard;
    }
    @Bindable
    public String getBank() {
        return mBank;
    }

    public void setBank(String mBank) {
        this.mBank = mBank;
    }
    @Bindable
    public String getDirection() {
        return mDirection;
    }

    public void setDirection(String mDirection) {
        this.mDirection = mDirection;
    }
    @Bindable
    public int getPraiseCount() {
        return mPraiseCount;
    }

    public void setPraiseCount(int mPraiseCount) {
        this.mPraiseCount = mPraiseCount;
    }
    @Bindable
    public int getAnswerCount() {
        return mAnswerCount;
    }

    public void setAnswerCount(int mAnswerCount) {
        this.mAnswerCount = mAnswerCount;
    }
    @Bindable
    public String getProfile() {
        return mProfile;
    }

    public void setProfile(String mProfile) {
        this.mProfile = mProfile;
    }
    @Bindable
    public boolean isCertification() {
        // True only for state "4"; every other state, including "1", "2" and "5", counts as not
        // certified.
        return mConsultantState.equals("4");
    }

    /**
     * For "4" or any state not listed, the switch sets mTopTipText to "", so "" is returned.
     */
    @Bindable
    public String getTopTipText() {
        //认证状态（1：待完善信息，2：审核中，4：审核通过，5：未通过）
        switch (mConsultantState) {
            case "1":
                mTopTipText = "完善信息，即可开通顾问主页哦";
                break;
            case "2":
                mTopTipText = "审核中，3个工作日内完成审核哟";
                break;
            case "5":
                mTopTipText = "审核不通过，请重新提交";
                break;
            default:
                mTopTipText = "";
                break;
        }
        return mTopTipText;
    }
    @Bindable
    public String getConsultantState() {
        return mConsultantState;
    }

    /**
     * Raises three property changes because some bound values, such as the tip text and
     * certification flag, are worked out from this state at read time rather than stored.
     */
    public void setConsultantState(String mConsultantState) {
        this.mConsultantState = mConsultantState;
        notifyPropertyChanged(18);
        notifyPropertyChanged(10);
        notifyPropertyChanged(129);
    }
    @Bindable
    public List<DirectionViewModel> getDirectionList() {
        return mDirectionList;
    }

    /**
     * Replaces only the list; mDirection keeps whatever text the constructor joined or
     * setDirection last stored.
     */
    public void setDirectionList(List<DirectionViewModel> mDirectionList) {
        this.mDirectionList = mDirectionList;
    }
    @Bindable
    public String getAddressId() {
        return mAddressId;
    }

    public void setAddressId(String mAddressId) {
        this.mAddressId = mAddressId;
        notifyPropertyChanged(1);
    }
    @Bindable
    public String getAddressName() {
        return mAddressName;
    }

    public void setAddressName(String mAddressName) {
        this.mAddressName = mAddressName;
        notifyPropertyChanged(2);
    }

    @Bindable
    public long getLiveTime() {
        return mLiveTime;
    }

    public void setLiveTime(long mLiveTime) {
        this.mLiveTime = mLiveTime;
        notifyPropertyChanged(71);
    }

    @Bindable
    public int getLiveType() {
        return mLiveType;
    }

    /**
     * Raises three changes because the live button and live text are derived from the type when
     * read, so they must be re-read along with the type itself.
     */
    public void setLiveType(int mLiveType) {
        this.mLiveType = mLiveType;
        notifyPropertyChanged(72);
        notifyPropertyChanged(67);
        notifyPropertyChanged(70);
    }

    @Bindable
    public Drawable getLiveBtn() {
        // Types 1, 2 and 5 get a button background, with 2 and 5 sharing the notice style; 3, 4
        // and any other value give null.
        switch (getLiveType()) {
            case 1:
                mLiveBtn = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.background_live_now_btn);
                break;
            case 2:
                mLiveBtn = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.background_live_notice_btn);
                break;
            case 3:
                mLiveBtn = null;
                break;
            case 4:
                mLiveBtn = null;
                break;
            case 5:
                mLiveBtn = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.background_live_notice_btn);
                break;
            default:
                mLiveBtn = null;
                break;

        }
        return mLiveBtn;
    }

    @Bindable
    public String getLiveText() {
        switch (getLiveType()) {
            case 1:
                mLiveText = "开启直播";
                break;
            case 2:
                // The formatted time is split on the first space into a date part and a time part,
                // and only the first two colon-separated fields of the time are kept, so a value
                // "D hh:mm:ss" yields "直播开始时间  D  hh:mm".
                String times = DateUtils.formatDateTime(mLiveTime);
                String[] time = times.split(" ");
                String[] timeS = time[1].split(":");
                mLiveText = "直播开始时间  " + time[0] + "  " + timeS[0] + ":" + timeS[1];
                break;
            case 3:
                mLiveText = "";
                break;
            case 4:
                mLiveText = "";
                break;
            case 5:
                mLiveText = "约见";
                break;
            default:
                mLiveText="";
                break;
        }
        return mLiveText;
    }
    @Bindable
    public boolean isShowAddress() {
        return showAddress;
    }

    public void setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
        notifyPropertyChanged(111);
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public static ConsultantViewModel parseFromData(ConsultantHomeBean bean) {
        return new ConsultantViewModel(bean);
    }
    public static ConsultantViewModel parseFromData(ConsultantMainBean bean) {
        return new ConsultantViewModel(bean);
    }

    /**
     * Builds one view model per bean, in the list's order.
     */
    public static List<ConsultantViewModel> parseFromData(List<ConsultantMainBean> list) {
        List<ConsultantViewModel> result = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return result;
        }
        for (ConsultantMainBean bean : list) {
            result.add(new ConsultantViewModel(bean));
        }
        return result;
    }

}
