/*
 * Holds a person's policy-protection summary as an observable data-binding model. The FamilyBean
 * constructor copies the score, the numeric level, the level text and the evaluation flag. Each
 * setter stores its value and then notifies binding observers with a fixed property id.
 * getLevelBackground turns the numeric level into a drawable for the layout.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.network.bean.resultbean.FamilyBean;

/**
 * 描述：保单保障的Model
 */
public class FamilyViewModel extends BaseObservable {
    private int mLevel; // 人员保单保障级别
    /**
     * Neither constructor fills mImage or mPolicyLoan, so they stay null until setImage or
     * setPolicyLoan is called.
     */
    private String mImage;
    private String mPolicyLoan;
    private String mLevelStr;
    private int mScore; // 等级评分
    private boolean mEvaluation;// 是否进行了评估
    /**
     * This is a plain field with no change notification, and it is null unless setJumpToUrl is
     * called.
     */
    private String jumpToUrl;

    public String getJumpToUrl() {
        return jumpToUrl;
    }

    public void setJumpToUrl(String jumpToUrl) {
        this.jumpToUrl = jumpToUrl;
    }

    public FamilyViewModel() {
    }

    /**
     * Copies four values from the bean and fires no notifications. A null bean throws
     * NullPointerException on the first getter call.
     */
    public FamilyViewModel(FamilyBean bean) {
        mScore = bean.getScore();
        mLevel = bean.getSafeguardLevelValue();
        mLevelStr = bean.getSafeguardLevel();
        mEvaluation=bean.isEvaluFlag();
    }
    @Bindable
    public int getScore() {
        return mScore;
    }
    public void setScore(int score) {
        mScore = score;
        notifyPropertyChanged(135);
    }
    @Bindable
    public String getPolicyLoan() {
        return mPolicyLoan;
    }
    public void setPolicyLoan(String policyLoan) {
        mPolicyLoan = policyLoan;
        notifyPropertyChanged(118);
    }
    @Bindable
    public int getLevel() {
        return mLevel;
    }
    public void setLevel(int level) {
        mLevel = level;
        notifyPropertyChanged(87);
    }
    @Bindable
    public boolean isEvaluation() {
        return mEvaluation;
    }
    public void setEvaluation(boolean evaluation) {
        mEvaluation = evaluation;
        notifyPropertyChanged(60);
    }
    @Bindable
    public String getLevelStr() {
        return mLevelStr;
    }
    public void setLevelStr(String levelStr) {
        mLevelStr = levelStr;
        notifyPropertyChanged(89);
    }
    @Bindable
    public String getImage() {
        return mImage;
    }
    public void setImage(String image) {
        mImage = image;
        notifyPropertyChanged(73);
    }

    /**
     * 获取级别对应的背景
     */
    @Bindable
    public Drawable getLevelBackground() {
        // Levels 1 to 4 each pick their own background. Any other value, such as 0, 5 or a
        // negative level, falls back to the level-1 drawable. The drawable is looked up through
        // the application singleton's resources on every call and is not stored in a field.
        switch (getLevel()) {
            case 1:
                return BxjdApplication.getInstance().getResources().getDrawable(R.drawable.background_level_1);
            case 2:
                return BxjdApplication.getInstance().getResources().getDrawable(R.drawable.background_level_2);
            case 3:
                return BxjdApplication.getInstance().getResources().getDrawable(R.drawable.background_level_3);
            case 4:
                return BxjdApplication.getInstance().getResources().getDrawable(R.drawable.background_level_4);
            default:
                return BxjdApplication.getInstance().getResources().getDrawable(R.drawable.background_level_1);
        }

    }

    /**
     * Gives the same result as new FamilyViewModel(data) and offers the same parseFromData entry
     * point as the list-building models.
     */
    public static FamilyViewModel parseFromData(FamilyBean data) {
        FamilyViewModel model = new FamilyViewModel(data);
        return model;
    }



}
