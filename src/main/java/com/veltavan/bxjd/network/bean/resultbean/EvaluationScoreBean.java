/*
 * Holds a score and a rank, both as Strings rather than numbers.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class EvaluationScoreBean {
    private String score;
    private String rank;

    public String getScore() {
        return score;
    }

    public String getRank() {
        return rank;
    }
}
