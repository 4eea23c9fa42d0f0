/*
 * Stand-in for the Tencent IM SDK (com.tencent TIM*, not served by Maven Central and needing a
 * native library and Tencent's servers): the profile of a user: identifier, nickname and avatar
 * (TIMFriendshipManager reads them from the stand-in server); one made from a bare identifier has
 * the identifier as its nickname. Remark, friend groups and custom fields are empty.
 */
package com.tencent;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TIMUserProfile {

    private final String identifier;
    private final String nickName;
    private final String faceUrl;

    TIMUserProfile(String identifier) {
        this(identifier, identifier, "");
    }

    TIMUserProfile(String identifier, String nickName, String faceUrl) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getRemark() {
        return "";
    }

    public List<String> getFriendGroups() {
        return Collections.emptyList();
    }

    public Map<String, byte[]> getCustomInfo() {
        return Collections.emptyMap();
    }
}
