/*
 * Singleton TagAliasCallback that receives the result of a JPush alias change and ignores it;
 * handleLoginResultLegacy passes this one shared instance rather than creating a callback per
 * call.
 */
package com.veltavan.bxjd.network.auth;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

final class AliasResultHandler implements TagAliasCallback {
    private static final AliasResultHandler INSTANCE = new AliasResultHandler();

    private AliasResultHandler() {
    }

    public static TagAliasCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        // the result of clearing the alias is ignored
    }
}
