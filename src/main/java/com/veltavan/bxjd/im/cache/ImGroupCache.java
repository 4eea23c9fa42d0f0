/*
 * Keeps the IM profiles of every conversation peer, keyed by identifier, in one static map shared
 * by the whole process. init empties the map, collects the peer of each current conversation and
 * asks for all of their profiles in one batched call; the map fills only when that call succeeds.
 * Until then, and after a failure, get returns null for every identifier.
 */
package com.veltavan.bxjd.im.cache;

import com.tencent.TIMConversation;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The profiles (name, avatar) of the people the user talks to, by identifier.
 */
public class ImGroupCache {

    /**
     * Every read and write synchronizes on this map, since the profile callback may arrive on
     * another thread.
     */
    private static final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static void init() {
        // Clearing first means profiles of conversations that no longer exist do not survive a new
        // init.
        clear();
        List<String> peers = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversionList()) {
            peers.add(conversation.getPeer());
        }
        // With no conversations no request is made, and the cache stays empty.
        if (peers.isEmpty()) {
            return;
        }
        TIMFriendshipManager.getInstance().getUsersProfile(peers, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> list) {
                synchronized (profiles) {
                    for (TIMUserProfile profile : list) {
                        // A profile with an identifier already present replaces the older one.
                        profiles.put(profile.getIdentifier(), profile);
                    }
                }
            }
        });
    }

    public static void clear() {
        synchronized (profiles) {
            profiles.clear();
        }
    }

    public static TIMUserProfile get(String identifier) {
        synchronized (profiles) {
            return profiles.get(identifier);
        }
    }
}
