/*
 * One invitation record, holding when it was created and the invitee's phone number, both kept as
 * raw strings with no date parsing or formatting.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class InviteBean {
    private String createTime;
    private String inviteeMobile;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInviteeMobile() {
        return inviteeMobile;
    }

    public void setInviteeMobile(String inviteeMobile) {
        this.inviteeMobile = inviteeMobile;
    }
}
