/*
 * Describes sharing one policy with another person: an id, the policy id, and the recipient's
 * phone number and user name, all strings stored as given.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

public class SharePolicyUpBean {
    private String id;
    private String policyId;
    private String sharedToPhoneNumber;
    private String sharedToUserName;

    public void setId(String id) {
        this.id = id;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setSharedToPhoneNumber(String sharedToPhoneNumber) {
        this.sharedToPhoneNumber = sharedToPhoneNumber;
    }

    public void setSharedToUserName(String sharedToUserName) {
        this.sharedToUserName = sharedToUserName;
    }
}
