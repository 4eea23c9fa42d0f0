package com.veltavan.bxjd.live.common.utils;

import android.content.Context;
import android.util.Log;

import com.tencent.rtmp.ITXLiveBaseListener;

/**
 * Writes the live SDK's log lines to the Android log under the tag "TCLog".
 */
public class TCLog implements ITXLiveBaseListener {

    public TCLog(Context context) {
    }

    @Override
    public void OnLog(int level, String module, String log) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level + Log.VERBOSE)), "TCLog", module + ": " + log);
    }
}
