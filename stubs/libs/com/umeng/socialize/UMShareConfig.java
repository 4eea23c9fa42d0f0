/*
 * Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize, not served by Maven
 * Central): sign-in options. The stand-in always hands over the test user, so they are accepted
 * only.
 */
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
