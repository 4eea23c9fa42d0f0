/*
 * Holds one user's profile and counts: login, names, avatar, phone, intro, gender, role, and
 * consultant status with a fail reason, plus policy, answer, question, custom, consultant and
 * appointment tallies. Only nickName, avatar, intro and gender have setters, so a caller can
 * update those four while the rest keep their received values. Counts are mixed in type:
 * familyScore and myPolicyAmt are ints that read 0 when absent, while the others are Strings that
 * read null.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class UserBean {
    private String login;
    private String nickName;
    private String avatar;
    private String phoneNumber;
    private String intro;
    /**
     * gender is an int code; an unset value reads 0, and setGender stores any int without a range
     * check.
     */
    private int gender;
    private String fullName;
    private int familyScore;
    private int myPolicyAmt;
    private String myAnswerAmt;
    private String myQuestionAmt;
    private String role;
    private String consultantAuthStatus;
    private String failReason;
    private String customCount;
    private String consultantCount;
    private String appointmentCount;
    private String answerCount;

    public String getLogin() {
        return login;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getFullName() {
        return fullName;
    }

    public int getFamilyScore() {
        return familyScore;
    }

    public int getMyPolicyAmt() {
        return myPolicyAmt;
    }

    public String getMyAnswerAmt() {
        return myAnswerAmt;
    }

    public String getMyQuestionAmt() {
        return myQuestionAmt;
    }

    public String getRole() {
        return role;
    }

    public String getConsultantAuthStatus() {
        return consultantAuthStatus;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getCustomCount() {
        return customCount;
    }

    public String getConsultantCount() {
        return consultantCount;
    }

    public String getAppointmentCount() {
        return appointmentCount;
    }

    public String getAnswerCount() {
        return answerCount;
    }
}
