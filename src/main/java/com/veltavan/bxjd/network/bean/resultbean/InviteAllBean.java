/*
 * Sums up a user's invitations: how many people were invited and the total points earned, both
 * ints that default to 0 when absent.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class InviteAllBean {
    private int inviteeCount;// 邀请人数
    private int rewardedCoins;// 累计获取积分

    public int getInviteeCount() {
        return inviteeCount;
    }

    public void setInviteeCount(int inviteeCount) {
        this.inviteeCount = inviteeCount;
    }

    public int getRewardedCoins() {
        return rewardedCoins;
    }

    public void setRewardedCoins(int rewardedCoins) {
        this.rewardedCoins = rewardedCoins;
    }
}
