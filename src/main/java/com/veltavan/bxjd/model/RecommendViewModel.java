/*
 * Turns a list of mixed recommendation beans into observable view models for data binding. The
 * constructor reads the bean's data type string and sets mType to 1, 2 or 3 for an answer,
 * question or classroom. It then hands the matching sub-bean to one of three private mappers,
 * which fill the same shared display fields: title, time, avatar, nickname, topic and image. Only
 * the classroom mapper sets the label, live URL and state; getClassroomIcon later reads that
 * state. Callers build instances only through parseFromData, because the constructor is private.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.network.bean.resultbean.AnswerBean;
import com.veltavan.bxjd.network.bean.resultbean.ClassroomBean;
import com.veltavan.bxjd.network.bean.resultbean.QuestionBean;
import com.veltavan.bxjd.network.bean.resultbean.RecommendBean;
import com.veltavan.bxjd.network.bean.resultbean.TopicBean;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.utils.DateUtils;
import com.utils.DensityUtils;
import com.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendViewModel extends BaseObservable {

    private static final String TYPE_ANSWER = "JDANSWER";
    private static final String TYPE_QUESTION = "JDQUESTION";
    private static final String TYPE_CLASSROOM = "JDCLASSROOM";
    /**
     * Set to 1 for answers, 2 for questions and 3 for classrooms. It stays 0 when the data type
     * matches none of the three constants, and in that case every display field keeps its initial
     * value.
     */
    private int mType;
    private String mAnswerId;
    private String mQuestionId;
    private String mUserId;
    /**
     * These start as empty strings rather than null, so bound text is blank until a mapper fills
     * it. mTopic relies on this because the mappers append to it with +=.
     */
    private String mTitle = "", mNickname = "";
    private String mTime = "";
    private String mAvatar, mImageUrl;
    private int mCount;
    private String mTopic = "";
    private String mContent = "";
    private String mLabel = "";
    private String mClassroomId;//课堂id
    private int mState;//课堂状态
    private Drawable mClassroomIcon;//课堂状态图标
    private String mLiveUrl;//课堂直播地址
    private boolean isCertification;

    /**
     * The three checks are independent ifs, but the constants differ, so at most one branch runs.
     * A matching type whose sub-bean is null still sets mType but leaves the fields unfilled.
     */
    private RecommendViewModel(RecommendBean recommendBean) {
        if (recommendBean.getDataType().equals(TYPE_ANSWER)) {
            mType = 1;
            AnswerBean answerBean = recommendBean.getAnswer();
            if (answerBean != null) {
                answerToRecommend(answerBean);
            }
        }
        if (recommendBean.getDataType().equals(TYPE_QUESTION)) {
            mType = 2;
            QuestionBean questionBean = recommendBean.getQuestion();
            if (questionBean != null) {
                questionToRecommend(questionBean);
            }
        }
        if (recommendBean.getDataType().equals(TYPE_CLASSROOM)) {
            mType = 3;
            ClassroomBean classroomBean = recommendBean.getClassroom();
            if (classroomBean != null) {
                classroomToRecommend(classroomBean);
            }
        }
    }

    @Bindable
    public boolean isCertification() {
        return isCertification;
    }

    public void setCertification(boolean certification) {
        isCertification = certification;
        notifyPropertyChanged(10);
    }

    private void answerToRecommend(AnswerBean answerBean) {
        mAnswerId = answerBean.getId();
        mQuestionId = answerBean.getQuesId();
        mTitle = answerBean.getQuesTitle();
        mContent = answerBean.getContent();
        // The time comes from the server-side display text, not from a local format. Only
        // classrooms build their time from a raw timestamp.
        mTime = answerBean.getShowTimestamp().getShowTime();
        if (answerBean.getCreateUser() != null) {
            mUserId = answerBean.getCreateUser().getLogin();
            mAvatar = answerBean.getCreateUser().getAvatar();
            // The avatar is rewritten as a thumbnail URL sized to 28dp square in pixels, and only
            // when it is non-empty. A null or empty avatar is kept as it is.
            if (!TextUtils.isEmpty(mAvatar))
                mAvatar = QiniuUploader.thumbnailUrl(mAvatar, 1, DensityUtils.dp2px(BxjdApplication.getInstance(), 28.0f), DensityUtils.dp2px(BxjdApplication.getInstance(), 28.0f));
            mNickname = answerBean.getCreateUser().getNickName();
            // When there is no nickname, the phone number is shown instead, with its middle four
            // digits masked. For example, 12345678901 becomes 123****8901. Text that does not
            // contain 11 consecutive digits in that pattern is left unchanged.
            if (TextUtils.isEmpty(mNickname))
                mNickname = answerBean.getCreateUser().getPhoneNumber().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            // Certification is true only for the exact status string "4". A null status leaves the
            // flag at its default of false.
            if (answerBean.getCreateUser().getConsultantAuthStatus() != null)
                isCertification = answerBean.getCreateUser().getConsultantAuthStatus().equals("4");
        }
        // Only the first image is used, thumbnailed to the full screen width and a height of
        // 180dp.
        if (answerBean.getImgUrls() != null && answerBean.getImgUrls().size() != 0)
            mImageUrl = QiniuUploader.thumbnailUrl(answerBean.getImgUrls().get(0), 1, ScreenUtils.getScreenWidth(BxjdApplication.getInstance()), DensityUtils.dp2px(BxjdApplication.getInstance(), 180.0f));
        if (answerBean.getTopics() != null && answerBean.getTopics().size() != 0) {
            // All topic titles are joined, each followed by a space, so topics "A" and "B" give "A
            // B ". The trailing space is kept.
            for (TopicBean topicBean : answerBean.getTopics()) {
                mTopic += (topicBean.getTitle() + " ");
            }
        } else {
            mTopic = "";
        }
    }

    private void questionToRecommend(QuestionBean questionBean) {
        mQuestionId = questionBean.getId();
        mTitle = questionBean.getTitle();
        mTime = questionBean.getShowTimestamp().getShowTime();
        if (questionBean.getCreateUser() != null) {
            mUserId = questionBean.getCreateUser().getLogin();
            mAvatar = questionBean.getCreateUser().getAvatar();
            if (!TextUtils.isEmpty(mAvatar))
                mAvatar = QiniuUploader.thumbnailUrl(mAvatar, 1, DensityUtils.dp2px(BxjdApplication.getInstance(), 28.0f), DensityUtils.dp2px(BxjdApplication.getInstance(), 28.0f));
            mNickname = questionBean.getCreateUser().getNickName();
            if (TextUtils.isEmpty(mNickname))
                mNickname = questionBean.getCreateUser().getPhoneNumber().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            if (questionBean.getCreateUser().getConsultantAuthStatus() != null)
                isCertification = questionBean.getCreateUser().getConsultantAuthStatus().equals("4");
        }
        // The answer count is copied only when it is non-null, so a missing amount stays 0.
        if (questionBean.getAnswersAmt() != null)
            mCount = questionBean.getAnswersAmt();
        if (questionBean.getTopics() != null && questionBean.getTopics().size() != 0) {
            for (TopicBean topicBean : questionBean.getTopics()) {
                mTopic += (topicBean.getTitle() + " ");
            }
        } else {
            mTopic = "";
        }
    }

    private void classroomToRecommend(ClassroomBean classroomBean) {
        mClassroomId = classroomBean.getId();
        mTitle = classroomBean.getTitle();
        // Unlike answers and questions, a classroom shows only its first topic's title, with no
        // trailing space.
        if (classroomBean.getTopicInfos() != null && classroomBean.getTopicInfos().size() > 0)
            mTopic = classroomBean.getTopicInfos().get(0).getTitle();
        // Takes the date part before the first space in the formatted timestamp and splits it on
        // dashes. The second and third pieces become month and day, joined with 月 and 日. The code
        // therefore expects at least three dash-separated pieces.
        String[] times = DateUtils.formatDate(classroomBean.getAdvTimestamp()).split(" ")[0].split("-");
        mTime = times[1] + "月" + times[2] + "日";
        if (classroomBean.getCreateUser() != null) {
            mUserId = classroomBean.getCreateUser().getLogin();
            mAvatar = classroomBean.getCreateUser().getAvatar();
            if (!TextUtils.isEmpty(mAvatar))
                mAvatar = QiniuUploader.thumbnailUrl(mAvatar, 1, DensityUtils.dp2px(BxjdApplication.getInstance(), 28.0f), DensityUtils.dp2px(BxjdApplication.getInstance(), 28.0f));
            mNickname = classroomBean.getCreateUser().getNickName();
            if (TextUtils.isEmpty(mNickname) && classroomBean.getCreateUser().getPhoneNumber() != null)
                mNickname = classroomBean.getCreateUser().getPhoneNumber().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            if (classroomBean.getCreateUser().getConsultantAuthStatus() != null)
                isCertification = classroomBean.getCreateUser().getConsultantAuthStatus().equals("4");
        }
        mImageUrl = classroomBean.getCoverImages();
        // This runs after the creator block, so the classroom's createUserId overwrites the login
        // set above whenever a creator is present.
        mUserId = classroomBean.getCreateUserId();
        mLabel = BxjdApplication.getInstance().getString(R.string.classroom);
        if (classroomBean.getClassroomStatus() != null)
            mState = Integer.parseInt(classroomBean.getClassroomStatus());
        mLiveUrl = classroomBean.getLiveUrl();
    }

    public String getAnswerId() {
        return mAnswerId;
    }

    public void setAnswerId(String answerId) {
        this.mAnswerId = answerId;
    }

    public String getQuestionId() {
        return mQuestionId;
    }

    public void setQuestionId(String questionId) {
        this.mQuestionId = questionId;
    }

    public String getClassroomId() {
        return mClassroomId;
    }

    public void setClassroomId(String classroomId) {
        this.mClassroomId = classroomId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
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
    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        notifyPropertyChanged(47);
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
    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        this.mNickname = nickname;
        notifyPropertyChanged(77);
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
    public int getCount() {
        return mCount;
    }

    public void setCount(int Count) {
        this.mCount = Count;
        notifyPropertyChanged(22);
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
    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
        notifyPropertyChanged(20);
    }

    @Bindable
    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
        notifyPropertyChanged(61);
    }

    @Bindable
    public int getState() {
        return mState;
    }

    public void setState(int state) {
        this.mState = state;
        // Two ids are notified here. getClassroomIcon is derived from mState and has no setter of
        // its own.
        notifyPropertyChanged(116);
        notifyPropertyChanged(11);
    }

    @Bindable
    public Drawable getClassroomIcon() {
        // The icon is chosen again on every call. State 2 selects the voice drawable, and every
        // other value, including 0, selects the video drawable. The result is cached in
        // mClassroomIcon only as the last value returned.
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
    public String getLiveUrl() {
        return mLiveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.mLiveUrl = liveUrl;
        notifyPropertyChanged(73);
    }

    /**
     * Returns a new list on null or empty input, never null. Otherwise it builds one view model
     * per bean, in the input order.
     */
    public static List<RecommendViewModel> parseFromData(List<RecommendBean> recommendBeans) {
        List<RecommendViewModel> recommendViewModels = new ArrayList<>();
        if (recommendBeans == null || recommendBeans.size() == 0)
            return recommendViewModels;
        for (RecommendBean recommendBean : recommendBeans) {
            recommendViewModels.add(new RecommendViewModel(recommendBean));
        }
        return recommendViewModels;
    }

}
