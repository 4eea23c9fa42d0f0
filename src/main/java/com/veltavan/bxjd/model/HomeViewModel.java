/*
 * Backs the home screen's policy count, evaluation score and two flags, telling whether an
 * evaluation exists and whether any policy exists. Each setter raises a change for its own
 * property id so the bound views refresh when the value is replaced.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class HomeViewModel extends BaseObservable {

    private String mPolicyCount;
    private String mEvaluationScore;
    private boolean isEvaluated;
    private boolean isHavePolicy;

    @Bindable
    public String getPolicyCount() {
        return mPolicyCount;
    }

    /**
     * The count is kept as a string, so any formatting is up to the caller.
     */
    public void setPolicyCount(String mPolicyCount) {
        this.mPolicyCount = mPolicyCount;
        notifyPropertyChanged(90);
    }
    @Bindable
    public String getEvaluationScore() {
        return mEvaluationScore;
    }

    public void setEvaluationScore(String mEvaluationScore) {
        this.mEvaluationScore = mEvaluationScore;
        notifyPropertyChanged(35);
    }
    @Bindable
    public boolean isEvaluated() {
        return isEvaluated;
    }

    public void setEvaluated(boolean evaluated) {
        isEvaluated = evaluated;
        notifyPropertyChanged(34);
    }
    @Bindable
    public boolean isHavePolicy() {
        return isHavePolicy;
    }

    public void setHavePolicy(boolean havePolicy) {
        isHavePolicy = havePolicy;
        notifyPropertyChanged(39);
    }
}
