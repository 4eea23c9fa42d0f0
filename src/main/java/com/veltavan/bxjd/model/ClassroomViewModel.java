/*
 * Turns a ClassroomBean from the network layer into a data-binding view model for classroom and
 * live-class items. The bean constructor reads the bean once and reshapes some fields: it builds a
 * thumbnail avatar URL, falls back to a masked phone number when the nickname is empty, sets the
 * certification flag, formats the date and restores the praise flag from SpUtils. After that, each
 * setter updates one field and raises binding notifications so bound views refresh. Several
 * getters rebuild their value on every read from stored state: the live badge image and label, the
 * classroom icon, the capped count strings and the praise-animation flag.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.network.bean.resultbean.ClassroomBean;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.utils.DateUtils;
import com.utils.DensityUtils;
import com.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassroomViewModel extends BaseObservable {

    private String mId;
    private String mUserId;
    private String mAvatar;
    private String mName;
    /**
     * True only when the creator's consultant auth status string equals "4". It stays false when
     * the status is null or the creator is missing.
     */
    private boolean isCertification;
    private String mTitle = "";
    private String mData;
    private String mTime;
    /**
     * Parsed from the bean's classroom status string and read by getClassroomIcon. It stays 0 when
     * the status is null.
     */
    private int mState = 0;
    private String mLiveUrl;
    private String mContent;
    private String mVideoUrl;
    private String mPicUrl;
    private String mProfile;
    private int mProgress;
    private boolean mShow;
    private boolean mPlay;
    private String mSummary = "";
    private String mTopic = "";
    private List<String> mTopicIds;
    private boolean isPraise = false;
    private int mPraiseCount = 0;
    private String mPraiseCountStr;
    private int mCommentCount;
    private String mCommentCountStr;
    private String mCommentTips;
    private String mCreateUserId;

//      1 正在直播，2 预约，3 回放， 4 直播结束
    private int mLiveStatus;
    /**
     * Overwritten on every getLiveImage call, so it only holds the last drawable handed out.
     */
    private Drawable mLiveImage;
    /**
     * Shown as a count by getLiveReservation, e.g. 12 gives "12人已预约".
     */
    private long mReservationNum;
    private boolean isReserved;

    private boolean mLogin;

    private boolean showAnimation;
    /**
     * Set by setClickPraise and never by the constructor. A praise flag restored from SpUtils
     * alone therefore does not make isShowAnimation true.
     */
    private boolean isClickPraise;

//    1：视频；2：语音；其余显示视频图标
    private Drawable mClassroomIcon;

    private boolean consultation;


    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    @Bindable
    public boolean isCertification() {
        return isCertification;
    }

    public void setCertification(boolean isCertification) {
        this.isCertification = isCertification;
        // Field id 10 is the one CommentViewModel also raises for its certification flag. Bound
        // layouts refresh by this number, so it must stay in step with what they listen for.
        notifyPropertyChanged(10);
    }

    @Bindable
    public int getLiveStatus() {
        return mLiveStatus;
    }

    public void setLiveStatus(int mLiveStatus) {
        this.mLiveStatus = mLiveStatus;
        notifyPropertyChanged(69);
    }

    @Bindable
    public Drawable getLiveImage() {

        // Looks up a fresh drawable through the application singleton on each read. Status 4 and
        // any unknown value both give the ended badge.
        switch (getLiveStatus()) {
            case 1:
                mLiveImage = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.home_living);
                break;
            case 2:
                mLiveImage = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.home_live_notice);
                break;
            case 3:
                mLiveImage = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.home_live_review);
                break;
            case 4:
                mLiveImage = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.home_live_end);
                break;
            default:
                mLiveImage = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.home_live_end);
                break;
        }

        return mLiveImage;
    }

    @Bindable
    public String getTopic() {
        return mTopic;
    }

    public void setTopic(String topic) {
        this.mTopic = topic;
        notifyPropertyChanged(130);
    }

    public ClassroomViewModel() {
    }

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        this.mData = data;
    }

    public String getCreateUserId() {
        return mCreateUserId;
    }

    public void setCreateUserId(String createUserId) {
        mCreateUserId = createUserId;
    }

    /**
     * The bean must be non-null. A nested creator, topic list or praise count may each be null,
     * and each null check leaves the field's default in place.
     */
    public ClassroomViewModel(ClassroomBean bean) {
        mId = bean.getId();
        mTitle = bean.getTitle();
        // Only the title of the first topic is kept. The full id list is stored separately in
        // mTopicIds.
        if (bean.getTopicInfos() != null && bean.getTopicInfos().size() > 0) {
            mTopic = bean.getTopicInfos().get(0).getTitle();
        }
        // getLiveTime later shows this formatted advTimestamp as the start time.
        mData = DateUtils.formatDate(bean.getAdvTimestamp());

        if (bean.getClassroomStatus() != null) {
            // A non-numeric status string makes Integer.parseInt throw NumberFormatException out
            // of the constructor.
            mState = Integer.parseInt(bean.getClassroomStatus());
        }
        if (bean.getCreateUser() != null) {
            mUserId = bean.getCreateUser().getLogin();
            mProfile = bean.getCreateUser().getIntro();
            mAvatar = bean.getCreateUser().getAvatar();
            if (!TextUtils.isEmpty(mAvatar)) {
                // The raw avatar is replaced by a QiniuUploader thumbnail URL, mode 1, sized to a
                // 36dp square converted to pixels for the current density. An empty or null avatar
                // is kept as it is.
                mAvatar = QiniuUploader.thumbnailUrl(mAvatar, 1,
                        DensityUtils.dp2px(BxjdApplication.getInstance(), 36.0F),
                        DensityUtils.dp2px(BxjdApplication.getInstance(), 36.0F));
            }
            mName = bean.getCreateUser().getNickName();
            // Falls back to the phone number with its middle digits masked. For example,
            // "12345678901" becomes "123****8901". A string with no match is shown unchanged. A
            // null phone leaves the name as it is.
            if (TextUtils.isEmpty(mName)) {
                String phone = bean.getCreateUser().getPhoneNumber();
                mName = phone == null ? mName : phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            if (bean.getCreateUser().getConsultantAuthStatus() != null) {
                // Only the exact string "4" counts, and the comparison is case- and
                // whitespace-sensitive.
                isCertification =  bean.getCreateUser().getConsultantAuthStatus().equals("4") ? true : false;
            }
        }

        mLiveUrl = bean.getLiveUrl();
        mVideoUrl = bean.getVideoUrl();
        mPicUrl = bean.getCoverImages();
        mSummary = bean.getDescription();
        mTopicIds = bean.getTopics();
        mCreateUserId = bean.getCreateUserId();
        mCommentCount = bean.getCommentCount();
        if (bean.getPraiseCount() != null) {
            mPraiseCount = bean.getPraiseCount().getCount();
        }
        // The praise state is not taken from the bean. It is read from SpUtils under the classroom
        // id and defaults to false, so a null id is passed straight to SpUtils.
        isPraise = SpUtils.getBoolean(mId, false);

        // The live status, reservation count and appointment flag are copied as they are. Only
        // getLiveImage, getLiveText and getLiveReservation interpret them.
        mLiveStatus = bean.getLiveStatus();
        mReservationNum = bean.getReservationNum();
        isReserved = bean.isAppointment();

    }

    /**
     * Returns the same mId as getId.
     */
    public String getClassroomId() {
        return mId;
    }

    /**
     * Label of the home page's live slot by live status: 1 on air, 2 announced, 3 replay, else
     * ended.
     */
    public String getLiveText() {
        switch (mLiveStatus) {
            case 1:
                return "直播中";
            case 2:
                return "直播预告";
            case 3:
                return "直播回放";
            default:
                return "直播结束";
        }
    }

    public String getLiveReservation() {
        // Built on every call from the stored count, with no cap, unlike the praise and comment
        // strings.
        return mReservationNum + "人已预约";
    }

    /**
     * The start time of the live class.
     */
    public String getLiveTime() {
        // A null mData is concatenated as the text "null".
        return "开播时间：" + mData;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        notifyPropertyChanged(126);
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
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
        notifyPropertyChanged(75);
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
    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        this.mTime = time;
        notifyPropertyChanged(123);
    }

    @Bindable
    public int getState() {
        return mState;
    }

    public void setState(int state) {
        this.mState = state;
        notifyPropertyChanged(116);
    }

    @Bindable
    public String getLiveUrl() {
        return mLiveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.mLiveUrl = liveUrl;
        notifyPropertyChanged(73);
    }

    @Bindable
    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
        notifyPropertyChanged(20);
    }

    @Bindable
    public String getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(String picUrl) {
        this.mPicUrl = picUrl;
        notifyPropertyChanged(86);
    }

    @Bindable
    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        this.mSummary = summary;
        notifyPropertyChanged(121);
    }

    @Bindable
    public boolean isShow() {
        return mShow;
    }

    public void setShow(boolean show) {
        mShow = show;
        notifyPropertyChanged(110);
    }

    @Bindable
    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        notifyPropertyChanged(97);
    }

    @Bindable
    public boolean isPlay() {
        return mPlay;
    }

    public void setPlay(boolean play) {
        mPlay = play;
        notifyPropertyChanged(89);
    }

    @Bindable
    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
        notifyPropertyChanged(92);
        // Raises two field ids so that views bound to either one refresh. isShowAnimation also
        // reads this flag, so call setClickPraise before this when the animation should play.
        notifyPropertyChanged(112);
    }

    @Bindable
    public int getPraiseCount() {
        return mPraiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        mPraiseCount = praiseCount;
        notifyPropertyChanged(93);
        // Two ids are raised. getPraiseCountStr is recomputed from mPraiseCount whenever a bound
        // view reads it.
        notifyPropertyChanged(94);
    }

    @Bindable
    public String getPraiseCountStr() {
        // Caps the display at three digits: 999 gives "999" and 1000 gives "999+". A negative
        // count is printed as it is.
        if (mPraiseCount < 1000) {
            mPraiseCountStr = String.valueOf(mPraiseCount);
        } else {
            mPraiseCountStr = "999+";
        }
        return mPraiseCountStr;
    }

    @Bindable
    public int getCommentCount() {
        return mCommentCount;
    }

    public void setCommentCount(int commentCount) {
        mCommentCount = commentCount;
        notifyPropertyChanged(13);
        notifyPropertyChanged(14);
    }

    @Bindable
    public String getCommentCountStr() {
        // Same cap as the praise string: 42 gives "42" and 1500 gives "999+".
        if (mCommentCount < 1000) {
            mCommentCountStr = String.valueOf(mCommentCount);
        } else {
            mCommentCountStr = "999+";
        }
        return mCommentCountStr;
    }

    @Bindable
    public boolean isShowAnimation() {
        // True only while the item is praised and the click flag is set, e.g. after a user tap
        // followed by setPraise(true).
        showAnimation = isPraise && isClickPraise;
        return showAnimation;
    }

    public void setClickPraise(boolean clickPraise) {
        // Raises no notification. The new value only shows up the next time a bound view re-reads
        // isShowAnimation.
        isClickPraise = clickPraise;
    }

    @Bindable
    public String getCommentTips() {
        return mCommentTips;
    }

    public void setCommentTips(String commentTips) {
        mCommentTips = commentTips;
        notifyPropertyChanged(15);
    }

    @Bindable
    public boolean isLogin() {
        return mLogin;
    }

    public void setLogin(boolean login) {
        mLogin = login;
        notifyPropertyChanged(74);
        // A login change raises two field ids, so views bound to either refresh together.
        notifyPropertyChanged(11);
    }

    @Bindable
    public Drawable getClassroomIcon() {

        // Only status 2 gives the voice icon. Statuses 1 and 3 and any other value all give the
        // video icon, as the note on mClassroomIcon says.
        switch (mState) {
            case 1:
                mClassroomIcon = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.classroom_video);
                break;
            case 2:
                mClassroomIcon = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.classroom_voice);
                break;
            case 3:
                mClassroomIcon = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.classroom_video);
                break;
            default:
                mClassroomIcon = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.classroom_video);
                break;
        }

        return mClassroomIcon;
    }

    @Bindable
    public long getReservationNum() {
        return mReservationNum;
    }

    public void setReservationNum(long reservationNum) {
        this.mReservationNum = reservationNum;
        notifyPropertyChanged(102);
    }

    @Bindable
    public boolean isReserved() {
        return isReserved;
    }

    public void setReserved(boolean reserved) {
        this.isReserved = reserved;
        notifyPropertyChanged(103);
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.mVideoUrl = videoUrl;
    }

    public List<String> getTopicIds() {
        return mTopicIds;
    }

    public void setTopicIds(List<String> topicIds) {
        this.mTopicIds = topicIds;
    }

    @Bindable
    public boolean isConsultation() {
        return consultation;
    }

    public void setConsultation(boolean consultation) {
        this.consultation = consultation;
        notifyPropertyChanged(19);
    }

    /**
     * A named wrapper around the bean constructor, matching the list overload below.
     */
    public static ClassroomViewModel parseFromData(ClassroomBean bean) {
        return new ClassroomViewModel(bean);
    }

    public static List<ClassroomViewModel> parseFromData(List<ClassroomBean> list) {
        List<ClassroomViewModel> result = new ArrayList<>();
        // A null or empty input gives a new, empty, modifiable list rather than null.
        if (list == null || list.size() == 0) {
            return result;
        }

        for (ClassroomBean bean : list) {
            result.add(new ClassroomViewModel(bean));
        }

        return result;
    }

}
