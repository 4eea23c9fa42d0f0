/*
 * Adapter over the SDK TIMUserProfile that gives display values for contacts. The display name
 * falls back from remark to nickname to identifier. Custom profile tags are read as bytes and
 * turned into strings. A selection flag is kept locally for list picking.
 */
package com.veltavan.bxjd.im.conversation;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.tencent.TIMUserProfile;

/**
 * 用户或者头像等拓展信息类
 */
public class UserProfileInfo {

    private TIMUserProfile profile;
    private boolean selected;
    public UserProfileInfo(TIMUserProfile profile){
        this.profile = profile;
    }

    public int getRank(){
        return 0;
    }
    public String getAvatarUrl(){
        return profile.getFaceUrl();
    }
    public String getDisplayName(){
        // An empty remark falls through to the nickname, and an empty nickname falls through to
        // the identifier.
        return profile.getRemark().equals("") ?
                profile.getNickName().equals("") ? profile.getIdentifier() : profile.getNickName()
                : profile.getRemark();
    }
    public String getSubtitle(){return null;}
    public boolean isSelected(){
        return selected;
    }
    public void setSelected(boolean select){
        selected = select;
    }
    public String getIdentifier(){
        return profile.getIdentifier();
    }
    public String getRemark() {
        return profile.getRemark();
    }
    public String getGroupName(){
        // Uses the first friend group, or the default group name resource when the user is in
        // none.
        return profile.getFriendGroups().size() == 0
                ? BxjdApplication.getInstance().getString(R.string.default_group_name)
                : (String) profile.getFriendGroups().get(0);
    }
    public String getUserType(){
        // Custom values come back as bytes and are turned into a string with the platform default
        // charset. A missing tag gives null.
        byte[] type = (byte[]) profile.getCustomInfo().get("Tag_Profile_Custom_UType");
        return type == null ? null : new String(type);
    }
    public String getUserLevel(){
        byte[] level = (byte[]) profile.getCustomInfo().get("Tag_Profile_Custom_ULevel");
        return level == null ? null : new String(level);
    }
    public boolean isSpecialUser(){
        // Written as "1".equals so that a null user type gives false.
        return "1".equals(getUserType());
    }
}
