/*
 * Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, not served by Maven Central and needing
 * a native library): receives the SDK's log lines.
 */
package com.tencent.rtmp;

public interface ITXLiveBaseListener {
    void OnLog(int level, String module, String log);
}
