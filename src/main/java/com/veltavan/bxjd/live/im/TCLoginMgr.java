package com.veltavan.bxjd.live.im;

import android.text.TextUtils;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.utils.SpUtils;

/**
 * Signs the current account in to IM (chat and live rooms) with the user signature the server
 * issued for it; a missing account or signature fails before IM is asked. The IM identity is the account's userId. One callback at a time is told the
 * result.
 */
public class TCLoginMgr {

    /** The IM error code for a missing or rejected signature. */
    public static final int ERROR_NO_SIG = 70001;
    public static final int ERROR_NO_USER = 70002;

    private static TCLoginMgr instance;

    private TCLoginCallback callback;
    private String identifier;
    private String userSig;

    public interface TCLoginCallback {

        void onSuccess();

        void onFailure(int code, String msg);
    }

    public static synchronized TCLoginMgr getInstance() {
        if (instance == null) {
            instance = new TCLoginMgr();
        }
        return instance;
    }

    public void setTCLoginCallback(TCLoginCallback callback) {
        this.callback = callback;
    }

    public void removeTCLoginCallback() {
        callback = null;
    }

    public void IMLogin(String sig) {
        String userId = SpUtils.getString("userId", "", "account");
        TCLoginCallback current = callback;
        if (TextUtils.isEmpty(userId)) {
            if (current != null) current.onFailure(ERROR_NO_USER, "未登录");
            return;
        }
        if (TextUtils.isEmpty(sig)) {
            if (current != null) current.onFailure(ERROR_NO_SIG, "签名无效");
            return;
        }
        TIMManager.getInstance().login(userId, sig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (current != null) current.onFailure(code, desc);
            }

            @Override
            public void onSuccess() {
                identifier = userId;
                userSig = sig;
                TCUserInfoMgr.getInstance().setUserId(userId);
                if (current != null) current.onSuccess();
            }
        });
    }

    public boolean isLogin() {
        return identifier != null;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getUserSig() {
        return userSig;
    }

    public void imLogout() {
        identifier = null;
        userSig = null;
        TCUserInfoMgr.getInstance().setUserId(null);
    }
}
