/*
 * Carries two counters for ending a live session, the praise count and the viewer count, as longs
 * that default to 0 when unset; the setters accept any value, including negatives.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

/**
 * @package:com.veltavan.bxjd.network.bean.uploadbean
 * @description:end live upload bean
 */

public class EndLiveUpBean {
    /**
     * livePraiseCount : 0
     * liveViewerCount : 0
     */

    private long livePraiseCount;
    private long liveViewerCount;

    public long getLivePraiseCount() {
        return livePraiseCount;
    }

    public void setLivePraiseCount(long livePraiseCount) {
        this.livePraiseCount = livePraiseCount;
    }

    public long getLiveViewerCount() {
        return liveViewerCount;
    }

    public void setLiveViewerCount(long liveViewerCount) {
        this.liveViewerCount = liveViewerCount;
    }
}
