/*
 * Holds one question for data-bound lists and views and for passing in a Parcel. The QuestionBean
 * constructor derives display values from the bean: a 48 dp thumbnail URL for the author's avatar,
 * a masked phone number when the author has no nickname, a certification flag and a space-joined
 * topic string. parseFromData converts one bean, or a list of beans, through that constructor.
 * Only part of the state goes into the Parcel, so the writer and the Parcel constructor must be
 * changed together.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.network.bean.resultbean.QuestionBean;
import com.veltavan.bxjd.network.bean.resultbean.TopicBean;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionViewModel extends BaseObservable implements Parcelable {
    private String mId;
    /**
     * Display strings start empty rather than null, so bound text views show nothing before data
     * arrives and the topic loop can append directly.
     */
    private String mTitle = "";
    private String mName = "";
    private String mDescription = "";
    private String mDescriptionHtml;
    private String mTime = "";
    private List<String> mTopicIds;
    private int mCount = 0;
    private String mAvatar;
    private String mTopic = "";

    private String mTipIcon;
    private int mTipType;

    private String mUserId;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    private boolean isCertification;

    @Bindable
    public boolean isCertification() {
        return isCertification;
    }

    public void setCertification(boolean certification) {
        isCertification = certification;
        notifyPropertyChanged(10);
    }

    @Bindable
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
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
        notifyPropertyChanged(75);
    }

    @Bindable
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
        notifyPropertyChanged(27);
    }

    @Bindable
    public String getDescriptionHtml() {
        return mDescriptionHtml;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.mDescriptionHtml = descriptionHtml;
        notifyPropertyChanged(28);
    }


    @Bindable
    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        this.mTime = time;
        notifyPropertyChanged(27);
    }

    public List<String> getTopicIds() {
        return mTopicIds;
    }

    public void setTopicIds(List<String> topicIds) {
        this.mTopicIds = topicIds;
    }

    @Bindable
    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
        notifyPropertyChanged(22);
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
    public String getTopic() {
        return mTopic;
    }

    public void setTopic(String topic) {
        this.mTopic = topic;
        notifyPropertyChanged(130);
    }

    @Bindable
    public int getTipType() {
        return mTipType;
    }

    public void setTipType(int tipType) {
        this.mTipType = tipType;
        notifyPropertyChanged(125);
    }

    @Bindable
    public String getTipIcon() {
        return mTipIcon;
    }

    public void setTipIcon(String tipIcon) {
        this.mTipIcon = tipIcon;
        notifyPropertyChanged(124);
    }

    public static QuestionViewModel parseFromData(QuestionBean data) {
        QuestionViewModel questionViewModel = new QuestionViewModel(data);
        return questionViewModel;
    }

    /**
     * A null or empty input gives a new empty list rather than null. Otherwise each bean is
     * converted in order.
     */
    public static List<QuestionViewModel> parseFromData(List<QuestionBean> data) {
        List<QuestionViewModel> questionViewModelList = new ArrayList<>();
        if (data == null || data.size() == 0) {
            return questionViewModelList;
        }
        for (QuestionBean d : data) {
            questionViewModelList.add(parseFromData(d));
        }
        return questionViewModelList;
    }

    public QuestionViewModel() {

    }

    public QuestionViewModel(QuestionBean data) {
        mId = data.getId();
        mTitle = data.getTitle();
        mDescription = data.getDescribe();
        // The show timestamp object is read without a null check, so the bean must carry it.
        mTime = data.getShowTimestamp().getShowTime();
        mTopicIds = data.getTopicIds();
        if (data.getCreateUser() != null) {

            mUserId = data.getCreateUser().getLogin();

            mAvatar = data.getCreateUser().getAvatar();
            // Only a non-empty avatar URL is rewritten into a thumbnail URL, with both sides set
            // to 48 dp converted to pixels for the current screen density.
            if (!TextUtils.isEmpty(mAvatar)) {
                mAvatar = QiniuUploader.thumbnailUrl(mAvatar
                        , 1, DensityUtils.dp2px(BxjdApplication.getInstance(), 48.0F),
                        DensityUtils.dp2px(BxjdApplication.getInstance(), 48.0F));
            }
            mName = data.getCreateUser().getNickName();
            if (TextUtils.isEmpty(mName)) {
                // Masks the phone number when no nickname is set. Each run of three, four and four
                // digits keeps its outer parts, so 12345678901 becomes 123****8901. A string with
                // no such run is kept as it is.
                mName = data.getCreateUser().getPhoneNumber().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            if (data.getCreateUser().getConsultantAuthStatus() != null) {
                // True only when the status string equals "4". A null status leaves the flag
                // false.
                isCertification = data.getCreateUser().getConsultantAuthStatus().equals("4");
            }
        }
        // A null answer count leaves mCount at 0.
        if (data.getAnswersAmt() != null) {
            mCount = data.getAnswersAmt();
        }

        // Appends each topic title and a space to the empty initial value, so titles A and B give
        // "A B " with a trailing space.
        if (data.getTopics() == null || data.getTopics().size() == 0) {
            mTopic = "";
        } else {
            for (TopicBean topic : data.getTopics()) {
                mTopic += topic.getTitle() + " ";
            }
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only id, title, name, description, time, count, avatar and topic. The HTML
     * description, topic ids, tip fields, user id and certification flag are not written, so a
     * copy rebuilt from a Parcel has them null, 0 or false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mTitle);
        dest.writeString(this.mName);
        dest.writeString(this.mDescription);
        dest.writeString(this.mTime);
        dest.writeInt(this.mCount);
        dest.writeString(this.mAvatar);
        dest.writeString(this.mTopic);
    }

    /**
     * Must read in the writeToParcel order. Field initializers run first and are then overwritten,
     * so a null written for a string comes back as null, not "".
     */
    protected QuestionViewModel(Parcel in) {
        this.mId = in.readString();
        this.mTitle = in.readString();
        this.mName = in.readString();
        this.mDescription = in.readString();
        this.mTime = in.readString();
        this.mCount = in.readInt();
        this.mAvatar = in.readString();
        this.mTopic = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel, using the constructor above.
     */
    public static final Creator<QuestionViewModel> CREATOR = new Creator<QuestionViewModel>() {
        @Override
        public QuestionViewModel createFromParcel(Parcel source) {
            return new QuestionViewModel(source);
        }

        @Override
        public QuestionViewModel[] newArray(int size) {
            return new QuestionViewModel[size];
        }
    };
}
