/*
 * Stand-in for the Tencent IM SDK (com.tencent TIM*, not served by Maven Central and needing a
 * native library and Tencent's servers): signs in and holds each signed-in user's conversations.
 * Signing in always succeeds; there is no server, so only the messages sent from this process appear.
 */
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Map<String, TIMConversation>> conversationsByUser = new HashMap<>();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        loginUser = identifier;
        handler.post(callback::onSuccess);
    }

    /** The identifier signed in with, or "" before login. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Every conversation the signed-in user opened in this process, in the order they were opened. */
    public List<TIMConversation> getConversionList() {
        return new ArrayList<>(conversations().values());
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversations().computeIfAbsent(type + "/" + peer, id -> new TIMConversation(type, peer));
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        return conversations().remove(type + "/" + peer) != null;
    }

    private Map<String, TIMConversation> conversations() {
        return conversationsByUser.computeIfAbsent(loginUser, user -> new LinkedHashMap<>());
    }
}
