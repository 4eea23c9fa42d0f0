/*
 * Flattens a questionnaire's questions and their options into one list of selectable rows for data
 * binding. parseFromData builds one item per option and copies the owning question's id and title
 * into it, so each row knows its question and callers can regroup rows by question id. The two
 * selection flags start false and change only through their setters, which notify bound views.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.veltavan.bxjd.network.bean.resultbean.EvaluationBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OptionViewModel extends BaseObservable implements Serializable {
    private String mQuestionId;
    private String mQuestionTitle;
    private String mOptionId;
    private String mOptionContent;
    private boolean isQuestionSelect;
    private boolean isSelect;

    /**
     * The public constructor sets both texts to empty strings for binding, while both ids stay
     * null until they are set.
     */
    public OptionViewModel() {
        mQuestionTitle = "";
        mOptionContent = "";
    }

    /**
     * Used only by parseFromData. It reads the question's id and name and the option's id and
     * name, and leaves both selection flags false.
     */
    private OptionViewModel(EvaluationBean evaluationBean, EvaluationBean.OptionsBean optionsBean) {
        mQuestionId = evaluationBean.getId();
        mQuestionTitle = evaluationBean.getName();
        mOptionId = optionsBean.getId();
        mOptionContent = optionsBean.getName();
    }

    @Bindable
    public String getQuestionId() {
        return mQuestionId;
    }

    public void setQuestionId(String questionId) {
        this.mQuestionId = questionId;
        notifyPropertyChanged(99);
    }

    @Bindable
    public String getQuestionTitle() {
        return mQuestionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.mQuestionTitle = questionTitle;
        notifyPropertyChanged(101);
    }

    @Bindable
    public String getOptionId() {
        return mOptionId;
    }

    public void setOptionId(String optionId) {
        this.mOptionId = optionId;
        notifyPropertyChanged(79);
    }

    @Bindable
    public String getOptionContent() {
        return mOptionContent;
    }

    public void setOptionContent(String optionContent) {
        this.mOptionContent = optionContent;
        notifyPropertyChanged(78);
    }

    @Bindable
    public boolean isQuestionSelect() {
        return isQuestionSelect;
    }

    public void setQuestionSelect(boolean questionSelect) {
        isQuestionSelect = questionSelect;
        notifyPropertyChanged(100);
    }

    @Bindable
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        notifyPropertyChanged(104);
    }

    /**
     * Walks each question and then its options, in order. A first question with 2 options and a
     * second with 3 give 5 rows, and the first two carry the first question's id and title. Null
     * or empty input returns an empty list.
     */
    public static List<OptionViewModel> parseFromData(List<EvaluationBean> data) {
        List<OptionViewModel> list = new ArrayList<>();
        if (data == null || data.size() == 0) {
            return list;
        }
        for (EvaluationBean bean : data) {
            for (EvaluationBean.OptionsBean optionsBean : bean.getOptions()) {
                list.add(new OptionViewModel(bean, optionsBean));
            }
        }
        return list;
    }
}
