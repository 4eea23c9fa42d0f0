/*
 * Turns either a custom-request detail bean or a scheme detail bean into one observable object for
 * Android data binding. Each bean constructor fills its own group of fields and leaves the other
 * group at Java defaults, so a view should read only the getters for the bean the model was built
 * from. Display text such as score, insureType, fee and customUserName is formatted once, at
 * construction, through string resources on BxjdApplication.getInstance(). isOwn, getApplicantStr
 * and getBtnStr also depend on values read through SpUtils with the "account" argument. Setters
 * replace fields afterwards, and most of them notify binding listeners with a numeric property id.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.network.bean.resultbean.CustomDetailBean;
import com.veltavan.bxjd.network.bean.resultbean.SchemeDetailBean;
import com.utils.SpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CustomDetailViewModel extends BaseObservable {
    private String budget;// 保障预算
    private String createTime;// 发布日期
    private String gender;// 性别
    private String credit;// 信用情况
    private String income;// 收入
    private String age;// 年龄
    private String identity;// 个人身份
    private String socialSecurity;// 社保障
    private String id;// 定制id
    private int schemeNum;
    private String score;
    private String avatar; // 头像地址
    private String userId;// 用户id
    private String userName;
    private String[] type;
    private String insureType;
    private boolean isEvaluate;
    // 下面的是方案的字段
    private String consultAvatar;
    private String consultantUserId; // 顾问ID
    private String consultantUserName; // 顾问姓名
    private String customId;
    private String description;
    private String fee;
    /**
     * Neither constructor assigns consultId, so it stays null until setConsultId is called.
     */
    private String consultId;
    private boolean isUse;
    private boolean isOwn;
    private String customUserName;
    private String schemeId;
    private String desc;

    /**
     * Requires getInsureTypeStr() to return a non-null array with at least one element, because
     * the join below reads type[0] directly; an empty array throws ArrayIndexOutOfBoundsException.
     */
    public CustomDetailViewModel(CustomDetailBean bean) {
        budget = bean.getBudget();
        createTime = bean.getCreateTime();
        gender = bean.getGenderStr();
        credit = bean.getHCredit();
        income = bean.getHIncome();
        age = bean.getIAge();
        identity = bean.getiIdentityStr();
        socialSecurity = bean.getiSocialSecurityStr();
        id = bean.getId();
        // score always holds formatted text, even when the bean's score is null, so isEvaluate is
        // the field that tells whether a score exists.
        score = BxjdApplication.getInstance().getString(R.string.score, bean.getScore());
        isEvaluate = bean.getScore() != null;
        avatar = bean.getUserAvatar();
        userId = bean.getUserId();
        userName = bean.getUserName();
        type = bean.getInsureTypeStr();
        schemeNum = bean.getSchemeNum();
        // Starts from the first element so no leading separator appears: {"A","B","C"} becomes
        // "A/B/C", and a one-element array stays as that element.
        StringBuilder sb = new StringBuilder(type[0]);
        for (int i = 1; i < type.length; i++) {
            sb.append("/" + type[i]);
        }
        // Uses identity, which must already be assigned above, together with the joined types as
        // the format arguments of R.string.insureType.
        insureType = BxjdApplication.getInstance().getString(R.string.insureType, identity, sb.toString());
        // isOwn is true only when the SpUtils value equals the bean's userId; a null userId makes
        // equals return false, so it counts as not own.
        isOwn = SpUtils.get("userId", "", "account").equals(userId);
    }

    /**
     * Requires getFee() to parse as a double and getDescription() to be non-null; otherwise
     * parseDouble or replaceAll throws and no model is built.
     */
    public CustomDetailViewModel(SchemeDetailBean bean) {
        consultAvatar = bean.getConsultAvatar();
        consultantUserId = bean.getConsultantUserId();
        consultantUserName = bean.getConsultantUserName();
        customId = bean.getCustomId();
        description = bean.getDescription();
        // The ",##0" pattern groups thousands with the default locale's separator and drops the
        // fraction with half-even rounding, so "12345.6" becomes "12,346" and "1000" becomes
        // "1,000".
        DecimalFormat decimalFormat = new DecimalFormat(",##0");
        String price = decimalFormat.format(Double.parseDouble(bean.getFee()));
        fee = BxjdApplication.getInstance().getString(R.string.scheme_fee, price);
        // Any nonzero getIsUsed() counts as used, not only 1.
        isUse = bean.getIsUsed() != 0;
        customUserName = BxjdApplication.getInstance().getString(R.string.customUserName, bean.getCustomUserName());
        schemeId = bean.getId();
        // Removes every "\n" but keeps "\r", so a "\r\n" line break leaves a "\r" behind in desc.
        desc = description.replaceAll("\n", "");
    }

    /**
     * Leaves every field at its Java default, so string getters return null until setters are
     * called.
     */
    public CustomDetailViewModel() {
    }

    @Bindable
    public String getBudget() {
        return budget;
    }

    /**
     * Setters that call notifyPropertyChanged tell bound views to reread the property; setters
     * without that call, such as setAge or setOwn, change the field without any notification.
     */
    public void setBudget(String budget) {
        this.budget = budget;
        notifyPropertyChanged(16);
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
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
        notifyPropertyChanged(64);
    }

    @Bindable
    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
        notifyPropertyChanged(43);
    }

    @Bindable
    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
        notifyPropertyChanged(75);
    }

    @Bindable
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    @Bindable
    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    @Bindable
    public String getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(String socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    @Bindable
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Bindable
    public int getSchemeNum() {
        return schemeNum;
    }

    public void setSchemeNum(int schemeNum) {
        this.schemeNum = schemeNum;
        notifyPropertyChanged(134);
    }

    @Bindable
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
        notifyPropertyChanged(135);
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
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
    public String[] getType() {
        return type;
    }

    public void setType(String[] type) {
        this.type = type;
        notifyPropertyChanged(159);
    }

    @Bindable
    public String getInsureType() {
        return insureType;
    }

    public void setInsureType(String insureType) {
        this.insureType = insureType;
        notifyPropertyChanged(76);
    }

    @Bindable
    public boolean isEvaluate() {
        return isEvaluate;
    }

    public void setEvaluate(boolean evaluate) {
        isEvaluate = evaluate;
        notifyPropertyChanged(58);
    }

    @Bindable
    public String getConsultAvatar() {
        return consultAvatar;
    }

    public void setConsultAvatar(String consultAvatar) {
        this.consultAvatar = consultAvatar;
        notifyPropertyChanged(11);
    }

    @Bindable
    public String getConsultantUserId() {
        return consultantUserId;
    }

    public void setConsultantUserId(String consultantUserId) {
        this.consultantUserId = consultantUserId;
    }

    @Bindable
    public String getConsultantUserName() {
        return consultantUserName;
    }

    public void setConsultantUserName(String consultantUserName) {
        this.consultantUserName = consultantUserName;
        notifyPropertyChanged(33);
    }

    @Bindable
    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(51);
    }

    @Bindable
    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
        notifyPropertyChanged(62);
    }

    @Bindable
    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    @Bindable
    public boolean isUse() {
        return isUse;
    }

    public void setUse(boolean use) {
        isUse = use;
        notifyPropertyChanged(166);
    }

    @Bindable
    public boolean isOwn() {
        return isOwn;
    }

    /**
     * getApplicantStr reads isOwn at call time, but no notification is sent here, so an already
     * bound applicant string is not refreshed.
     */
    public void setOwn(boolean own) {
        isOwn = own;
    }

    @Bindable
    public String getCustomUserName() {
        return customUserName;
    }

    public void setCustomUserName(String customUserName) {
        this.customUserName = customUserName;
        notifyPropertyChanged(45);
    }

    @Bindable
    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    @Bindable
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static CustomDetailViewModel parseFromData(CustomDetailBean customDetailBean) {
        CustomDetailViewModel model = new CustomDetailViewModel(customDetailBean);
        return model;
    }

    public static CustomDetailViewModel parseFromData(SchemeDetailBean schemeDetailBean) {
        CustomDetailViewModel model = new CustomDetailViewModel(schemeDetailBean);
        return model;
    }

    /**
     * Returns a new empty list for null or empty input; otherwise it returns one model per bean,
     * in list order, each built by the scheme constructor.
     */
    public static List<CustomDetailViewModel> parseFromData(List<SchemeDetailBean> schemeDetailBeans) {
        List<CustomDetailViewModel> models = new ArrayList<>();
        if (null == schemeDetailBeans || schemeDetailBeans.size() == 0) {
            return models;
        }
        for (SchemeDetailBean bean : schemeDetailBeans) {
            models.add(new CustomDetailViewModel(bean));
        }
        return models;
    }

    @Bindable
    public String getApplicantStr() {
        if (SpUtils.get("certification", false, "account") || isOwn) {
            return gender + "/" + age + "岁/" + socialSecurity;
        }
        return "*/*岁/" + socialSecurity;
    }

    /**
     * The label depends on the certification flag alone, not on isOwn: certified users get the
     * label for offering a scheme, others the label for requesting their own cover.
     */
    @Bindable
    public String getBtnStr() {
        if (SpUtils.get("certification", false, "account")) {
            return "给TA出方案";
        } else {
            return "我也要定制保障";
        }
    }

    /**
     * Returns a fixed label that depends on no field.
     */
    @Bindable
    public String getNameStr() {
        return "给也要定制保障";
    }
}
