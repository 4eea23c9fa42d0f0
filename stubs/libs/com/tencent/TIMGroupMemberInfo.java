/*
 * Stand-in for the Tencent IM SDK (com.tencent TIM*, not served by Maven Central and needing a
 * native library and Tencent's servers): a sender as a member of a group. The stand-in has no
 * groups, so messages carry none.
 */
package com.tencent;

public class TIMGroupMemberInfo {

    private final String nameCard;

    TIMGroupMemberInfo(String nameCard) {
        this.nameCard = nameCard;
    }

    public String getNameCard() {
        return nameCard;
    }
}
