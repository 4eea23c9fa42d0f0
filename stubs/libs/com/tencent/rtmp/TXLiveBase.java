/*
 * Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, not served by Maven Central and needing
 * a native library): the SDK's global object; its listener gets the SDK's log lines, and the
 * stand-in, having no player or pusher, logs nothing.
 */
package com.tencent.rtmp;

public class TXLiveBase {

    private static final TXLiveBase INSTANCE = new TXLiveBase();

    public ITXLiveBaseListener listener;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }
}
