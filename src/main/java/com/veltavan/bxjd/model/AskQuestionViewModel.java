/*
 * Turns the server's question-step beans into a flat list of question models for an ask flow, each
 * holding its option models. parseFromData builds one model per step bean. Right after it, the
 * method adds one radio-type model for every option of an "OPTION" step whose hasChild flag is
 * set, built from that option's child options. So each follow-up step sits directly after its
 * parent step in the list. Both bean constructors are private, so instances come from the list
 * factory or from the empty constructor.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.veltavan.bxjd.network.bean.resultbean.AskQuestionBean;
import com.veltavan.bxjd.network.bean.resultbean.AskStepOptionsBean;
import com.veltavan.bxjd.network.bean.resultbean.TopicBean;

import java.util.ArrayList;
import java.util.List;

public class AskQuestionViewModel extends BaseObservable {
    // 问题的类型：自定义输入、radio选项、多选按钮、打开选项集
    public static final String TYPE_TEXT = "TEXT";
    public static final String TYPE_RADIO = "RADIO";
    public static final String TYPE_CHECK = "CHECK";
    public static final String TYPE_API = "API";

    private String mId;
    private String mTitle;
    private String mStepTitle;
    private String mType;
    /**
     * Starts empty, so a step without items or with an unrecognised item source ends up with zero
     * options, not null.
     */
    private List<AskOptionViewModel> mAskOptionViewModelList = new ArrayList<>();
    private boolean isCollapsed, isShow;

    private AskQuestionViewModel(AskQuestionBean askQuestionBean) {
        mId = askQuestionBean.getId();
        mStepTitle = askQuestionBean.getStepTitle();
        // Title and step title both start as the step title, and the setters can change them
        // separately later.
        mTitle = askQuestionBean.getStepTitle();
        mType = askQuestionBean.getInputType();
        if (askQuestionBean.getStepItems() != null) {
            AskQuestionBean.StepItemsBean askStepTermsBean = askQuestionBean.getStepItems();
            // An "OPTION" step copies icon, name, child flag and age bounds into each option. A
            // "TOPIC" step copies only id and title. Any other source adds nothing.
            switch (askQuestionBean.getItemSource()) {
                case "OPTION":
                    for (AskStepOptionsBean askStepOptionsBean : askStepTermsBean.getAskStepOptions()) {
                        AskOptionViewModel askOptionViewModel = new AskOptionViewModel();
                        askOptionViewModel.setOptionId(askStepOptionsBean.getId());
                        askOptionViewModel.setOptionImage(askStepOptionsBean.getIcon());
                        askOptionViewModel.setOptionTitle(askStepOptionsBean.getOptionName());
                        askOptionViewModel.setHasChild(askStepOptionsBean.isHasChild());
                        askOptionViewModel.setMaxAge(askStepOptionsBean.getMaxAge());
                        askOptionViewModel.setMinAge(askStepOptionsBean.getMinAge());
                        // Each option records the id of the step it belongs to, so a selection can
                        // be linked back to its question.
                        askOptionViewModel.setQuestionId(askQuestionBean.getId());
                        mAskOptionViewModelList.add(askOptionViewModel);
                    }
                    break;
                case "TOPIC":
                    for (TopicBean topicBean : askStepTermsBean.getTopicItems()) {
                        AskOptionViewModel askOptionViewModel = new AskOptionViewModel();
                        askOptionViewModel.setOptionId(topicBean.getId());
                        askOptionViewModel.setOptionTitle(topicBean.getTitle());
                        askOptionViewModel.setQuestionId(askQuestionBean.getId());
                        mAskOptionViewModelList.add(askOptionViewModel);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a follow-up step from an option that has children. Its id and titles are the option's
     * id and name, and its type is always radio. Each child becomes an option whose question id is
     * the parent option's id. No age bounds are copied for children.
     */
    private AskQuestionViewModel(AskStepOptionsBean askStepOptionsBean) {
        mId = askStepOptionsBean.getId();
        mStepTitle = askStepOptionsBean.getOptionName();
        mTitle = askStepOptionsBean.getOptionName();
        mType = AskQuestionViewModel.TYPE_RADIO;
        if (askStepOptionsBean.getChildOption() != null) {
            for (AskStepOptionsBean.ChildOptionBean childOptionBean : askStepOptionsBean.getChildOption()) {
                AskOptionViewModel askOptionViewModel = new AskOptionViewModel();
                askOptionViewModel.setOptionId(childOptionBean.getId());
                askOptionViewModel.setOptionImage(childOptionBean.getIcon());
                askOptionViewModel.setOptionTitle(childOptionBean.getOptionName());
                askOptionViewModel.setHasChild(childOptionBean.isHasChild());
                askOptionViewModel.setQuestionId(askStepOptionsBean.getId());
                mAskOptionViewModelList.add(askOptionViewModel);
            }
        }
    }

    public AskQuestionViewModel() {
    }


    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    @Bindable
    public boolean isCollapsed() {
        return isCollapsed;
    }

    public void setCollapsed(boolean collapsed) {
        isCollapsed = collapsed;
        notifyPropertyChanged(12);
    }

    @Bindable
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
        notifyPropertyChanged(110);
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
        notifyPropertyChanged(126);
    }

    @Bindable
    public String getStepTitle() {
        return mStepTitle;
    }

    public void setStepTitle(String mStepTitle) {
        this.mStepTitle = mStepTitle;
        notifyPropertyChanged(120);
    }

    @Bindable
    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
        notifyPropertyChanged(131);
    }

    @Bindable
    public List<AskOptionViewModel> getAskOptionViewModelList() {
        return mAskOptionViewModelList;
    }

    public void setAskOptionViewModelList(List<AskOptionViewModel> mAskOptionViewModelList) {
        this.mAskOptionViewModelList = mAskOptionViewModelList;
        notifyPropertyChanged(5);
    }

    public static List<AskQuestionViewModel> parseFromData(List<AskQuestionBean> askQuestionBeanList) {
        List<AskQuestionViewModel> askQuestionViewModelList = new ArrayList<>();
        // Returns a new empty list for null or empty input, never null.
        if (askQuestionBeanList == null || askQuestionBeanList.size() == 0) return askQuestionViewModelList;

        for (AskQuestionBean askQuestionBean : askQuestionBeanList) {
            askQuestionViewModelList.add(new AskQuestionViewModel(askQuestionBean));
            // Example: an "OPTION" step with options A (hasChild), B and C (hasChild) adds three
            // entries in order: the step, A's follow-up, then C's follow-up. Topic steps never add
            // follow-ups.
            if (askQuestionBean.getStepItems() != null && askQuestionBean.getItemSource().equals("OPTION"))
                for (int i = 0; i < askQuestionBean.getStepItems().getAskStepOptions().size(); i++) {
                    AskStepOptionsBean askStepOptionsBean = askQuestionBean.getStepItems().getAskStepOptions().get(i);
                    if (askStepOptionsBean.isHasChild()) {
                        askQuestionViewModelList.add(new AskQuestionViewModel(askStepOptionsBean));
                    }
                }
        }

        return askQuestionViewModelList;
    }
}
