package com.veltavan.bxjd.live.im;

/**
 * Told when TCUserInfoMgr has read (or written) the signed-in user's profile; code 0 is success.
 */
public interface ITCUserInfoMgrListener {

    void OnQueryUserInfo(int code, String errorMsg);

    void OnSetUserInfo(int code, String errorMsg);
}
