/*
 * Holds five independent int counters (customCount, unContactCount, noReplyCount, meetingCount,
 * answerCount) with plain getters and setters and no logic.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class MyWorkBenchBean {

    /**
     * Each counter reads as 0 until set, so a missing value looks the same as a real zero; setters
     * accept negatives, and nothing bounds or totals the counters.
     */
    private int customCount;
    private int unContactCount;
    private int noReplyCount;
    private int meetingCount;
    private int answerCount;

    public int getCustomCount() {
        return customCount;
    }

    public void setCustomCount(int customCount) {
        this.customCount = customCount;
    }

    public int getUnContactCount() {
        return unContactCount;
    }

    public void setUnContactCount(int unContactCount) {
        this.unContactCount = unContactCount;
    }

    public int getNoReplyCount() {
        return noReplyCount;
    }

    public void setNoReplyCount(int noReplyCount) {
        this.noReplyCount = noReplyCount;
    }

    public int getMeetingCount() {
        return meetingCount;
    }

    public void setMeetingCount(int meetingCount) {
        this.meetingCount = meetingCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }
}
