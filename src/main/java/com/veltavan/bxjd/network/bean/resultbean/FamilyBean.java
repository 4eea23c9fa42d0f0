/*
 * Mutable holder for a family score, a safeguard level given both as text and as an int, and an
 * evaluFlag, each with a plain getter and setter.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class FamilyBean {

    private int score;
    private String safeguardLevel;
    /**
     * safeguardLevel and safeguardLevelValue are set independently, and nothing keeps the text and
     * the number in step.
     */
    private int safeguardLevelValue;
    private boolean evaluFlag;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSafeguardLevel() {
        return safeguardLevel;
    }

    public void setSafeguardLevel(String safeguardLevel) {
        this.safeguardLevel = safeguardLevel;
    }

    public int getSafeguardLevelValue() {
        return safeguardLevelValue;
    }

    public void setSafeguardLevelValue(int safeguardLevelValue) {
        this.safeguardLevelValue = safeguardLevelValue;
    }

    public boolean isEvaluFlag() {
        return evaluFlag;
    }

    public void setEvaluFlag(boolean evaluFlag) {
        this.evaluFlag = evaluFlag;
    }
}
