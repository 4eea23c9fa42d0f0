/*
 * JPush TagAliasCallback that forwards each result code, alias and tag set to the static
 * SettingActivity.onTagAliasResult.
 */
package com.veltavan.bxjd.view.user;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

final class SettingTagAliasCallback implements TagAliasCallback {

    /**
     * One eagerly created instance, returned by getInstance, serves every caller, and the class
     * has no fields.
     */
    private static final SettingTagAliasCallback INSTANCE = new SettingTagAliasCallback();

    private SettingTagAliasCallback() {
    }

    public static TagAliasCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set tags) {
        SettingActivity.onTagAliasResult(responseCode, alias, tags);
    }
}
