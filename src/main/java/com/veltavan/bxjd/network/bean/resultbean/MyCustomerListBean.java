/*
 * Holds one customer-list row that pairs two users: the creating user, with id, name and avatar,
 * and the other user, with id, name, avatar and phone. It also keeps the customId, the linked
 * answerId, a question description, and apply and create times. All thirteen fields are Strings
 * with getters only, so any absent value reads as null.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class MyCustomerListBean {
    private String id;
    private String customId;
    private String answerId;
    private String quesDescribe;
    private String applyTime;
    private String createTime;
    private String createUserId;
    private String createUserName;
    private String createUserAvatar;
    private String userId;
    private String userName;
    private String userAvatar;
    private String userPhone;

    public String getId() {
        return id;
    }

    public String getCustomId() {
        return customId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getQuesDescribe() {
        return quesDescribe;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateUserAvatar() {
        return createUserAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserPhone() {
        return userPhone;
    }
}
