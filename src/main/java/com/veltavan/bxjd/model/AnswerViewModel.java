/*
 * Adapts one answer record from the server into bindable values for a list row. The constructor
 * copies the bean's question, content and time fields. It also derives a ranking state, a
 * thumbnail avatar URL, a display name, a topic string and a praise flag taken from local storage.
 * Setters raise data-binding change notifications so bound views refresh. The count-string getters
 * and isShowAnimation compute their value on each read instead of storing it. The static
 * parseFromData overloads turn one bean or a list of beans into models.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.network.bean.resultbean.AnswerBean;
import com.veltavan.bxjd.network.bean.resultbean.TopicBean;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.utils.DensityUtils;
import com.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class AnswerViewModel extends BaseObservable {

    private String mId;
    private String mQuestionId;
    private String mUserId;
    private String mDescribe = "";
    private String mTitle = "";
    private String mContent = "";
    private String mContentHtml = "";
    /**
     * 0 means plain, 1 means pinned and 2 means recommended, as chosen in the bean constructor.
     */
    private int mAnswerState;
    private String mTime = "";

    private String mAvatar;
    private String mName = "";
    private boolean isCertification;
    private String mTopic = "";
    private boolean isPraise = false;
    private int mPraiseCount = 0;
    private int mCommentCount = 0;
    private String mPicture;
    private String mIconUrl;
    private String mPraiseCountStr, mCommentCountStr;
    private boolean isClickPraise, showAnimation;


    public AnswerViewModel() {
    }

    public AnswerViewModel(AnswerBean answerBean) {
        mId = answerBean.getId();
        mQuestionId = answerBean.getQuesId();
        mDescribe = answerBean.getQuesDescribe();
        mTitle = answerBean.getQuesTitle();
        mContent = answerBean.getContent();
        mContentHtml = answerBean.getContentHtml();
        mTime = answerBean.getShowTimestamp().getShowTime();
        // Pinned wins over recommended: a bean with both topStatus and recommendStatus equal to 1
        // gets state 1.
        if (answerBean.getTopStatus() == 1) {
            mAnswerState = 1;
        } else if (answerBean.getRecommendStatus() == 1) {
            mAnswerState = 2;
        } else {
            mAnswerState = 0;
        }
        if (answerBean.getCreateUser() != null) {
            mUserId = answerBean.getCreateUser().getLogin();
            mAvatar = answerBean.getCreateUser().getAvatar();
            if (!TextUtils.isEmpty(mAvatar)) {
                // Swaps the avatar for a thumbnail URL whose width and height are 48dp converted
                // to pixels, so the image matches the row's avatar size on each screen density.
                mAvatar = QiniuUploader.thumbnailUrl(mAvatar, 1, DensityUtils.dp2px(BxjdApplication.getInstance(), 48.0F), DensityUtils.dp2px(BxjdApplication.getInstance(), 48.0F));
            }
            mName = answerBean.getCreateUser().getNickName();
            if (TextUtils.isEmpty(mName)) {
                // Without a nickname, an 11-digit phone number is shown with its middle four
                // digits masked, for example 12345678901 becomes 123****8901. A value that doesn't
                // fit the pattern is left unchanged.
                mName = answerBean.getCreateUser().getPhoneNumber().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            if (answerBean.getCreateUser().getConsultantAuthStatus() != null)
                isCertification = answerBean.getCreateUser().getConsultantAuthStatus().equals("4");
        }
        if (answerBean.getImgUrls() != null && answerBean.getImgUrls().size() != 0) {
            mPicture = answerBean.getImgUrls().get(0);
        }

        if (answerBean.getTopics() != null && answerBean.getTopics().size() != 0) {
            // The row's badge is the first topic's logo.
            mIconUrl = answerBean.getTopics().get(0).getLogo();
            for (TopicBean topicBean : answerBean.getTopics()) {
                // Topic titles are joined with a space after each one, so ["A","B"] gives "A B "
                // with a trailing space.
                mTopic += topicBean.getTitle() + " ";
            }
        } else {
            mTopic = "";
        }

        mCommentCount = answerBean.getCommentCount();
        if (answerBean.getPraiseCount() != null) mPraiseCount = answerBean.getPraiseCount().getCount();
        // The praise flag comes from local preferences keyed by this answer's id, defaulting to
        // false, so a praise stays visible across reloads of the list.
        isPraise = SpUtils.getBoolean(mId, false);
    }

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
    public String getQuestionId() {
        return mQuestionId;
    }

    public void setQuestionId(String mQuestionId) {
        this.mQuestionId = mQuestionId;
    }

    @Bindable
    public String getDescribe() {
        return mDescribe;
    }

    public void setDescribe(String describe) {
        this.mDescribe = describe;
        notifyPropertyChanged(26);
    }

    @Bindable
    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    @Bindable
    public String getTitle(){
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
        notifyPropertyChanged(126);
    }

    @Bindable
    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
        notifyPropertyChanged(20);
    }

    @Bindable
    public String getContentHtml() {
        return mContentHtml;
    }

    public void setContentHtml(String mContentHtml) {
        this.mContentHtml = mContentHtml;
        notifyPropertyChanged(21);
    }

    @Bindable
    public int getAnswerState() {
        return mAnswerState;
    }

    public void setAnswerState(int answerState) {
        this.mAnswerState = answerState;
        notifyPropertyChanged(4);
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
    public String getPicture() {
        return mPicture;
    }

    public void setPicture(String picture) {
        this.mPicture = picture;
        notifyPropertyChanged(87);
    }

    public String getIconUrl() {
        return mIconUrl;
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
    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean isPraise) {
        this.isPraise = isPraise;
        notifyPropertyChanged(92);
        // Two change notifications are raised, so every binding registered under either id reads
        // its value again.
        notifyPropertyChanged(112);
    }

    @Bindable
    public int getPraiseCount() {
        return mPraiseCount;
    }

    public void setPraiseCount(int mPraiseCount) {
        this.mPraiseCount = mPraiseCount;
        notifyPropertyChanged(93);
        notifyPropertyChanged(94);
    }

    @Bindable
    public String getPraiseCountStr() {
        // The string is recomputed from the count on each read, so it always matches the count.
        // For example, 999 gives "999" and 1000 gives "999+". The field only holds the last
        // result.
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

    public void setCommentCount(int mCommentCount) {
        this.mCommentCount = mCommentCount;
        notifyPropertyChanged(13);
        notifyPropertyChanged(14);
    }

    @Bindable
    public String getCommentCountStr() {
        if (mCommentCount < 1000) {
            mCommentCountStr = String.valueOf(mCommentCount);
        } else {
            mCommentCountStr = "999+";
        }

        return mCommentCountStr;
    }

    @Bindable
    public boolean isShowAnimation() {
        // True only when the answer is praised and the praise came from a click in this session. A
        // praise loaded from preferences alone doesn't animate.
        showAnimation = isPraise && isClickPraise;
        return showAnimation;
    }

    /**
     * Raises no change notification itself, so the new value reaches isShowAnimation only when a
     * later notification, such as one from setPraise, makes the binding read it again.
     */
    public void setClickPraise(boolean clickPraise) {
        isClickPraise = clickPraise;
    }

    public static AnswerViewModel parseFromData(AnswerBean answerBean){
        return new AnswerViewModel(answerBean);
    }

    public static List<AnswerViewModel> parseFromData(List<AnswerBean> answerBeanList) {
        List<AnswerViewModel> answerViewModelList = new ArrayList<>();
        // Returns a new empty list for null or empty input, never null. Otherwise each bean maps
        // to one model in the same order.
        if (answerBeanList == null || answerBeanList.size() == 0) return answerViewModelList;

        for (AnswerBean answerBean : answerBeanList) {
            answerViewModelList.add(new AnswerViewModel(answerBean));
        }

        return answerViewModelList;
    }



}
