/*
 * Wraps a single long span, in seconds, for booking questions during a live session; it defaults
 * to 0 when the value is absent.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class LiveReserveBean {
    private long intervalLiveSeconds;// 可以预约提问直播的时间段（直播开始结束时间的间隔）

    public long getIntervalLiveSeconds() {
        return intervalLiveSeconds;
    }

    public void setIntervalLiveSeconds(long intervalLiveSeconds) {
        this.intervalLiveSeconds = intervalLiveSeconds;
    }
}
