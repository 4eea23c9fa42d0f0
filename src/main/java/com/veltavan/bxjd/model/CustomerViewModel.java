/*
 * Holds either a consultant's summary counts or one interaction record from that consultant's
 * customer list, as observable data-binding state. The MyCustomerBean constructor copies the
 * consultant id, name, avatar and four counts. The MyCustomerListBean constructor copies the
 * record fields and also prebuilds three SpannableString messages: a scheme request, a meeting
 * request and feedback on a useful answer. In each message the leading indent and the person's
 * name are enlarged. Each record gets all three messages whichever kind of interaction it is.
 * Static parseFromData overloads wrap one bean or map a list.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.veltavan.bxjd.network.bean.resultbean.MyCustomerBean;
import com.veltavan.bxjd.network.bean.resultbean.MyCustomerListBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerViewModel extends BaseObservable {
    private String myId; // 顾问id
    private String consultantName;// 顾问名字
    private String consultantHeadImg; // 头像
    private int applyCount; // 顾问定制数
    private int meetCount; // 有意见面数
    private int usefulCount; // 有用数
    private int allCount;
    private String id;// 定制id
    private String applyTime; // 申请时间
    private String createUserId;
    private String createUserName;
    private String createUserAvatar;
    private String customId;
    private String userId;// 当事人id
    private String createTime; // 互动时间
    private String userName; // 当事人名字
    private String avatar;
    private String userPhone; // 当事人电话
    private String quesDescribe; // 问题描述
    private String answerId;
    private SpannableString schemeContent;
    private SpannableString meetContent;
    private SpannableString usefulContent;

    /**
     * myId is taken from the bean's getUserId(), and the four counts are copied without
     * validation, so a negative or zero count passes straight through.
     */
    public CustomerViewModel(MyCustomerBean bean) {
        myId = bean.getUserId();
        consultantName = bean.getConsultantName();
        consultantHeadImg = bean.getConsultantHeadImg();
        applyCount = bean.getApplyCount();
        meetCount = bean.getMeetCount();
        usefulCount = bean.getUsefulCount();
        allCount = bean.getAllCount();
    }

    /**
     * Copies every record field before building text. The first message uses createUserName, and
     * the other two use userName, so the field order matters.
     */
    public CustomerViewModel(MyCustomerListBean bean) {
        id = bean.getId();
        applyTime = bean.getApplyTime();
        createUserId = bean.getCreateUserId();
        createUserName = bean.getCreateUserName();
        createUserAvatar = bean.getCreateUserAvatar();
        customId = bean.getCustomId();
        // The message is four spaces, the requester's name and two spaces, followed by text saying
        // they received a quality scheme and left a phone number. The string ends with a closing
        // quote mark but has no opening one.
        String text = "    " + createUserName + "  获得您的一套优质的方案，留下电话号码，届时期待您的联系”";
        // name repeats the exact prefix of text so its length marks where the enlarged part ends.
        // A null createUserName becomes "null" in both strings, so the span still lines up.
        String name = "    " + createUserName;
        schemeContent = new SpannableString(text);
        // AbsoluteSizeSpan(36) sets a 36-pixel size over [0, name.length()). For createUserName
        // "Li", name is "    Li" (length 6), so the indent and name are enlarged and the two
        // following spaces are not.
        schemeContent.setSpan(new AbsoluteSizeSpan(36),0, name.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        userId = bean.getUserId();
        createTime = bean.getCreateTime();
        userName = bean.getUserName();
        avatar = bean.getUserAvatar();
        userPhone = bean.getUserPhone();
        quesDescribe = bean.getQuesDescribe();
        answerId = bean.getAnswerId();
        // The meeting message follows the same layout as schemeContent, with userName in place of
        // createUserName.
        String text1 = "    " + userName + "  想约您见面了解保险，并留下电话号码，届时期待您的联系”";
        String name1 = "    " + userName;
        meetContent = new SpannableString(text1);
        meetContent.setSpan(new AbsoluteSizeSpan(36),0, name1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Embeds quesDescribe between quote marks inside the sentence. A null description appears
        // as "null", and its length never affects the span, which covers only the indent plus
        // userName.
        String text2 = "    " + userName + "  通过您的回答“" + quesDescribe + "”，TA认为非常有用，继续加油哟”";
        String name2 = "    " + userName;
        usefulContent = new SpannableString(text2);
        // Same 36-pixel span over the name prefix as the other two messages.
        usefulContent.setSpan(new AbsoluteSizeSpan(36),0, name2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * Leaves every field at its default, so the three SpannableString getters return null until
     * set.
     */
    public CustomerViewModel() {
    }

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    @Bindable
    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
        notifyPropertyChanged(30);
    }

    @Bindable
    public String getConsultantHeadImg() {
        return consultantHeadImg;
    }

    public void setConsultantHeadImg(String consultantHeadImg) {
        this.consultantHeadImg = consultantHeadImg;
        notifyPropertyChanged(29);
    }

    @Bindable
    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
        notifyPropertyChanged(8);
    }

    @Bindable
    public int getMeetCount() {
        return meetCount;
    }

    public void setMeetCount(int meetCount) {
        this.meetCount = meetCount;
        notifyPropertyChanged(102);
    }

    @Bindable
    public int getUsefulCount() {
        return usefulCount;
    }

    public void setUsefulCount(int usefulCount) {
        this.usefulCount = usefulCount;
        notifyPropertyChanged(168);
    }

    @Bindable
    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
        notifyPropertyChanged(4);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Bindable
    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
        notifyPropertyChanged(9);
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    @Bindable
    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
        notifyPropertyChanged(42);
    }

    @Bindable
    public String getCreateUserAvatar() {
        return createUserAvatar;
    }

    public void setCreateUserAvatar(String createUserAvatar) {
        this.createUserAvatar = createUserAvatar;
        notifyPropertyChanged(41);
    }

    @Bindable
    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
        notifyPropertyChanged(44);
    }

    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        notifyPropertyChanged(169);
    }

    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
        notifyPropertyChanged(40);
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(170);
    }

    @Bindable
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(11);
    }

    @Bindable
    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        notifyPropertyChanged(171);
    }

    @Bindable
    public String getQuesDescribe() {
        return quesDescribe;
    }

    public void setQuesDescribe(String quesDescribe) {
        this.quesDescribe = quesDescribe;
        notifyPropertyChanged(126);
    }

    @Bindable
    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
        notifyPropertyChanged(6);
    }

    /**
     * The three message getters return the same SpannableString instances each time; replacing a
     * message requires its setter, which notifies listeners.
     */
    @Bindable
    public SpannableString getSchemeContent() {
        return schemeContent;
    }

    public void setSchemeContent(SpannableString schemeContent) {
        this.schemeContent = schemeContent;
        notifyPropertyChanged(132);
    }

    @Bindable
    public SpannableString getMeetContent() {
        return meetContent;
    }

    public void setMeetContent(SpannableString meetContent) {
        this.meetContent = meetContent;
        notifyPropertyChanged(101);
    }

    @Bindable
    public SpannableString getUsefulContent() {
        return usefulContent;
    }

    public void setUsefulContent(SpannableString usefulContent) {
        this.usefulContent = usefulContent;
        notifyPropertyChanged(167);
    }

    /**
     * Wraps a consultant summary; the record fields and messages stay null.
     */
    public static CustomerViewModel parseFromData(MyCustomerBean customerBean) {
        CustomerViewModel model = new CustomerViewModel(customerBean);
        return model;
    }

    /**
     * Wraps a single record; the consultant fields stay null and the counts stay 0.
     */
    public static CustomerViewModel parseFromData(MyCustomerListBean customListBean) {
        CustomerViewModel model = new CustomerViewModel(customListBean);
        return model;
    }

    /**
     * Returns a new empty list for null or empty input, never null; otherwise one record model per
     * bean, in list order, each with its three messages built.
     */
    public static List<CustomerViewModel> parseFromData(List<MyCustomerListBean> customListBeans) {
        List<CustomerViewModel> models = new ArrayList<>();
        if (null == customListBeans || customListBeans.size() == 0) {
            return models;
        }
        for (MyCustomerListBean bean : customListBeans) {
            models.add(new CustomerViewModel(bean));
        }
        return models;
    }
}
