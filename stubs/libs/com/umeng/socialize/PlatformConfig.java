/*
 * Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize, not served by Maven
 * Central): the platform app keys. The stand-in talks to no platform, so they are accepted only.
 */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
