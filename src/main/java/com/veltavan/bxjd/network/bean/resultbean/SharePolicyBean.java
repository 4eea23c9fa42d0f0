/*
 * Describes one share of a policy: the share record id, the shared policy, the sharing user, and
 * the recipient's phone number and user name, all stored as strings.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class SharePolicyBean {
    /**
     * Identifies the share entry itself, not the policy; use policyId when the policy is needed.
     */
    private String id;//被共享id
    private String policyId;
    /**
     * User id of the sharer, unlike the recipient fields, which hold a phone number and a name.
     */
    private String sharedByUserId;
    private String sharedToPhoneNumber;// 手机号
    private String sharedToUserName;// 用户名

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public String getSharedByUserId() {
        return sharedByUserId;
    }

    public void setSharedByUserId(String sharedByUserId) {
        this.sharedByUserId = sharedByUserId;
    }

    public String getSharedToPhoneNumber() {
        return sharedToPhoneNumber;
    }

    public void setSharedToPhoneNumber(String sharedToPhoneNumber) {
        this.sharedToPhoneNumber = sharedToPhoneNumber;
    }

    public String getSharedToUserName() {
        return sharedToUserName;
    }

    public void setSharedToUserName(String sharedToUserName) {
        this.sharedToUserName = sharedToUserName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
