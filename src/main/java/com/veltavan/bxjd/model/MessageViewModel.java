/*
 * Turns server message records into data-bound list items for a message feed. The constructor
 * compares the record's data type string with four tags and hands the matching nested bean to one
 * private converter, which fills the shared fields that the bindable getters expose. The numeric
 * mType it sets lets callers tell the kinds apart: 1 for coin flow, 2 for a meeting request and 3
 * for a report. A value of 0 covers both answers and unmatched tags. parseFromData is the batch
 * entry point and drops records tagged as empty. Bindable setters notify the binding layer so
 * bound views refresh, while the plain setters only store values.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.network.bean.resultbean.AnswerBean;
import com.veltavan.bxjd.network.bean.resultbean.MeetBean;
import com.veltavan.bxjd.network.bean.resultbean.MessageBean;
import com.veltavan.bxjd.network.bean.resultbean.MessageIntegralBean;
import com.veltavan.bxjd.network.bean.resultbean.MessageReportBean;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageViewModel extends BaseObservable {
    /**
     * Tags are compared with MessageBean.getDataType() using equals, so matching is exact and
     * case-sensitive.
     */
    private static final String TYPE_ANSWER = "JDANSWER";
    private static final String TYPE_MEET = "NOTIFYCONSULT";
    private static final String TYPE_INTEGRAL = "JDCOINFLOW";
    private static final String TYPE_REPORT = "REPORT";
    private static final String TYPE_EMPTY = "EMPTY";

    private String mAnswerId;
    private String mQuestionId;
    private String mUserId;
    private String mAvatar;
    private String mName;
    private String mContent;
    private String mTime;
    private String mTitle;
    private int mCoins;
    private String mCustomerPhone;
    private Spannable mSpannable;
    private String mIntegralTitle;
    private int mType;
    private boolean isCertification;

    /**
     * Text fields start as empty strings so that a record whose converter skips them, or whose
     * nested bean is null, still binds without null text. The four checks are separate ifs, but
     * the tags all differ, so at most one branch runs. A tag that matches none leaves mType at its
     * default 0, the same value an answer gets.
     */
    public MessageViewModel(MessageBean bean) {
        mName = "";
        mContent = "";
        mTime = "";
        mTitle = "";
        if (bean.getDataType().equals(TYPE_ANSWER)) {
            mType = 0;
            AnswerBean answerBean = bean.getJdAnswerDTO();
            if (answerBean != null) {
                answerToMessage(answerBean);
            }
        }
        if (bean.getDataType().equals(TYPE_INTEGRAL)) {
            mType = 1;
            MessageIntegralBean messageIntegralBean = bean.getNoticeCoinFlow();
            if (messageIntegralBean != null) {
                integralToMessage(messageIntegralBean);
            }
        }

        if (bean.getDataType().equals(TYPE_MEET)) {
            mType = 2;
            MeetBean meetBean = bean.getNoticeConsult();
            if (meetBean != null) {
                meetToMessage(meetBean);
            }
        }

        if (bean.getDataType().equals(TYPE_REPORT)) {
            mType = 3;
            MessageReportBean messageReportBean = bean.getNoticeReport();
            if (messageReportBean != null) {
                reportToMessage(messageReportBean);
            }
        }
    }

    /**
     * Picks a fixed title by content type. An unlisted type keeps the empty title set by the
     * constructor, while content and time are copied from the bean as given.
     */
    private void reportToMessage(MessageReportBean messageReportBean) {
        if (messageReportBean.getContentType().equals("question")) {
            mTitle = "您的提问有违禁信息，已被删除～";
        }
        if (messageReportBean.getContentType().equals("answer")) {
            mTitle = "您的回答有违禁信息，已被删除～";
        }
        if (messageReportBean.getContentType().equals("class_comment")) {
            mTitle = "您的课堂评论有违禁信息，已被删除～";
        }
        if (messageReportBean.getContentType().equals("answer_comment")) {
            mTitle = "您的回答评论有违禁信息，已被删除～";
        }
        mContent = messageReportBean.getContent();
        mTime = messageReportBean.getCreateTime();
    }

    private void meetToMessage(MeetBean meetBean) {
        mTime = meetBean.getCreateTime();
        mCustomerPhone = meetBean.getCustomerPhone();
        // The nickname is put before a fixed invitation sentence and coloured by a span over
        // exactly its characters. For a 3-character nickname the span runs from 0 to 3.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the colour.
        mSpannable = new SpannableString(meetBean.getCustomerNickName() + " 想约您见面，帮TA解决关于保险的疑问。机会难得，立即拨打电话先聊一聊吧~");
        mSpannable.setSpan(new ForegroundColorSpan(android.graphics.Color.parseColor("#C8B100")), 0, meetBean.getCustomerNickName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void integralToMessage(MessageIntegralBean messageIntegralBean) {
        mQuestionId = messageIntegralBean.getQuestionId();
        mAnswerId = messageIntegralBean.getAnswerId();
        mTitle = messageIntegralBean.getQuesTitle();
        mTime = messageIntegralBean.getCreateTime();
        // The coin count is formatted into the string resource only when the coin-flow detail
        // exists; otherwise mIntegralTitle stays null.
        if (messageIntegralBean.getJdCoinFlowDTO() != null) {
            mIntegralTitle = BxjdApplication.getInstance().getString(R.string.message_integral, messageIntegralBean.getJdCoinFlowDTO().getCoins());
        }
    }

    private void answerToMessage(AnswerBean answerBean) {
        mQuestionId = answerBean.getQuesId();
        mAnswerId = answerBean.getId();
        if (answerBean.getCreateUser() != null) {
            mUserId = answerBean.getCreateUser().getLogin();
            mAvatar = answerBean.getCreateUser().getAvatar();
            // A non-empty avatar URL is rewritten to a thumbnail URL sized 48dp by 48dp, converted
            // to pixels for the current screen density. An empty or null avatar is kept as it is.
            if (!TextUtils.isEmpty(mAvatar)) {
                mAvatar = QiniuUploader.thumbnailUrl(mAvatar, 1, DensityUtils.dpToPx(BxjdApplication.getInstance(), 48.0F), DensityUtils.dpToPx(BxjdApplication.getInstance(), 48.0F));
            }
            mName = answerBean.getCreateUser().getNickName();
            // Without a nickname, the phone number is shown masked. The regex keeps the first 3
            // and last 4 digits of an 11-digit run, so 13812345678 becomes 138****5678. A number
            // with no such run is shown unchanged.
            if (TextUtils.isEmpty(mName)) {
                mName = answerBean.getCreateUser().getPhoneNumber().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            // Certification is true only when the status string is exactly "4". A null status, or
            // no creating user at all, leaves the flag false.
            if (answerBean.getCreateUser().getConsultantAuthStatus() != null) {
                isCertification = answerBean.getCreateUser().getConsultantAuthStatus().equals("4") ? true : false;
            }
        }
        mTitle = answerBean.getQuesTitle();
        mContent = answerBean.getContent();
        mTime = answerBean.getShowTimestamp().getShowTime();
    }

    @Bindable
    public boolean isCertification() {
        return isCertification;
    }

    public void setCertification(boolean certification) {
        isCertification = certification;
        notifyPropertyChanged(10);
    }

    /**
     * Setters without a notifyPropertyChanged call (user id, type, coins, answer and question ids)
     * change the stored value without refreshing any bound view.
     */
    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Bindable
    public Spannable getSpannable() {
        return mSpannable;
    }

    public void setSpannable(Spannable spannable) {
        this.mSpannable = spannable;
        notifyPropertyChanged(114);
    }

    @Bindable
    public String getCustomerPhone() {
        return mCustomerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.mCustomerPhone = customerPhone;
        notifyPropertyChanged(25);
    }

    public int getCoins() {
        return mCoins;
    }

    public void setCoins(int coins) {
        this.mCoins = coins;
    }

    @Bindable
    public String getIntegralTitle() {
        return mIntegralTitle;
    }

    public void setIntegralTitle(String integralTitle) {
        this.mIntegralTitle = integralTitle;
        notifyPropertyChanged(57);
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
    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
        notifyPropertyChanged(20);
    }

    @Bindable
    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        this.mTime = time;
        notifyPropertyChanged(123);
    }

    /**
     * Returns a new list in input order with one item per record, skipping records tagged EMPTY.
     * Null or empty input yields an empty list rather than null.
     */
    public static List<MessageViewModel> parseFromData(List<MessageBean> data) {
        List<MessageViewModel> viewModels = new ArrayList<>();
        if (data == null || data.size() == 0) {
            return viewModels;
        }
        for (MessageBean messageBean : data) {
            if (!messageBean.getDataType().equals(TYPE_EMPTY)) {
                viewModels.add(new MessageViewModel(messageBean));
            }
        }
        return viewModels;
    }
}
