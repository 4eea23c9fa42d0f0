/*
 * Stand-in for the Tencent IM SDK (com.tencent TIM*, not served by Maven Central and needing a
 * native library and Tencent's servers): the profile of a user. The stand-in knows no more of a
 * user than the identifier, so the nickname is the identifier and the rest is empty.
 */
package com.tencent;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TIMUserProfile {

    private final String identifier;

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return identifier;
    }

    public String getFaceUrl() {
        return "";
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
