/*
 * Holds one selectable option of a question step: its ids, title, image, whether it leads to a
 * follow-up step, whether it is selected, and age bounds. Only the title, image and selection
 * raise change notifications, so only those refresh bound views when set. The ids, age bounds and
 * child flag are plain fields read by code.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class AskOptionViewModel extends BaseObservable {
    private String mOptionId, mOptionTitle, mOptionImage, mQuestionId;
    /**
     * hasChild marks options whose children AskQuestionViewModel.parseFromData turns into an extra
     * follow-up question step.
     */
    private boolean hasChild, isSelect;
    private int mMaxAge, mMinAge;

    public String getQuestionId() {
        return mQuestionId;
    }

    public void setQuestionId(String mQuestionId) {
        this.mQuestionId = mQuestionId;
    }

    public String getOptionId() {
        return mOptionId;
    }

    public void setOptionId(String mOptionId) {
        this.mOptionId = mOptionId;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    /**
     * Age bounds of the insured person this option stands for: the age entered next must be above
     * the minimum and at most the maximum.
     */
    public int getMaxAge() {
        return mMaxAge;
    }

    public void setMaxAge(int maxAge) {
        this.mMaxAge = maxAge;
    }

    public int getMinAge() {
        return mMinAge;
    }

    public void setMinAge(int minAge) {
        this.mMinAge = minAge;
    }

    @Bindable
    public String getOptionTitle() {
        return mOptionTitle;
    }

    public void setOptionTitle(String mOptionTitle) {
        this.mOptionTitle = mOptionTitle;
        notifyPropertyChanged(82);
    }

    @Bindable
    public String getOptionImage() {
        return mOptionImage;
    }

    public void setOptionImage(String mOptionImage) {
        this.mOptionImage = mOptionImage;
        notifyPropertyChanged(80);
    }

    @Bindable
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        notifyPropertyChanged(104);
    }
}
