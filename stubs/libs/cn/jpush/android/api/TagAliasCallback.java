/*
 * Stand-in for the JPush SDK (cn.jpush.android.api, not served by Maven Central and needing a
 * native library): told whether setting the alias worked (0 = success).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
