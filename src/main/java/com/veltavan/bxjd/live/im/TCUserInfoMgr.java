/*
 * Holds one process-wide cache of the IM user's id, nickname and avatar. TCLoginMgr and
 * TCIMInitMgr set the id, which clears the cached profile. queryUserInfo then fills the nickname
 * and avatar from the first returned profile and reports code 0, or passes on the IM error code.
 */
package com.veltavan.bxjd.live.im;

import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.Collections;
import java.util.List;

/**
 * The signed-in IM user's profile (nickname, avatar), read from the IM friendship service.
 */
public class TCUserInfoMgr {

    private static TCUserInfoMgr instance;

    private String userId;
    private String nickname;
    private String headPic;

    public static synchronized TCUserInfoMgr getInstance() {
        if (instance == null) {
            instance = new TCUserInfoMgr();
        }
        return instance;
    }

    /**
     * Clearing the profile means a new id never shows the previous user's nickname or avatar.
     * Callers in this package pass null on logout.
     */
    void setUserId(String userId) {
        this.userId = userId;
        nickname = null;
        headPic = null;
    }

    public String getUserId() {
        return userId;
    }

    /** The nickname, or the user id while the profile has none. */
    public String getNickname() {
        return nickname == null || nickname.isEmpty() ? userId : nickname;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void queryUserInfo(ITCUserInfoMgrListener listener) {
        // Without a user id it fails with ERROR_NO_USER and never contacts IM.
        if (userId == null) {
            listener.OnQueryUserInfo(TCLoginMgr.ERROR_NO_USER, "未登录");
            return;
        }
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(userId),
                new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String msg) {
                        listener.OnQueryUserInfo(code, msg);
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> profiles) {
                        // An empty profile list leaves the fields null but still reports code 0.
                        if (!profiles.isEmpty()) {
                            nickname = profiles.get(0).getNickName();
                            headPic = profiles.get(0).getFaceUrl();
                        }
                        listener.OnQueryUserInfo(0, "");
                    }
                });
    }
}
