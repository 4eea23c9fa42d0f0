/*
 * Shows the last questionnaire page. The passed options get an alternating default state, and a
 * synthetic "都没有" option is appended with question id "1" and option id "2". onAttach prepares
 * that list, loadLazyData binds it with toggleOption as the click handler, and toggleOption keeps
 * the appended option, always the last element, in step with the others. hasSelectedOption and
 * getAnswerOptions let the host activity check and collect the answers, the latter leaving out the
 * appended option.
 */
package com.veltavan.bxjd.view.evaluation;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.EvaluationBinding;
import com.veltavan.bxjd.model.OptionViewModel;
import com.veltavan.bxjd.view.base.BaseLazyFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Evaluation09Fragment extends BaseLazyFragment {
    private static final String TAG = "Evaluation09Fragment";
    private EvaluationBinding binding;

    private List<OptionViewModel> optionViewModels = new ArrayList<>();
    /**
     * Holds the clicked option's state from before its flip; the other options of the same
     * question are set to it.
     */
    private boolean lastSelected;
    /**
     * Alternates false, true, false and so on while default states are assigned.
     */
    private boolean selectFlag;

    public static Evaluation09Fragment newInstance(List<OptionViewModel> data) {
        Evaluation09Fragment fragment = new Evaluation09Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("optionViewModelList", (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadLazyData() {
        binding.setOptions(optionViewModels);
        binding.setListener(this::toggleOption);
    }

    void toggleOption(OptionViewModel options) {
        // The appended option is always last, so the list has at least one element here and the
        // loops bounded by size() - 1 skip it.
        OptionViewModel noneOption = optionViewModels.get(optionViewModels.size() - 1);
        lastSelected = options.isSelect();
        for (int i = 0; i < optionViewModels.size() - 1; i++) {
            OptionViewModel optionViewModel = optionViewModels.get(i);
            String questionId = optionViewModel.getQuestionId();
            if (options.getQuestionId().equals(questionId)) {
                if (options.getOptionId().equals(optionViewModel.getOptionId())) {
                    // lastSelected is set before the loop, so every other option of the same
                    // question, before or after the clicked one in the list, takes the clicked
                    // option's state from before the flip.
                    lastSelected = optionViewModel.isSelect();
                    optionViewModel.setSelect(!optionViewModel.isSelect());
                } else {
                    optionViewModel.setSelect(lastSelected);
                }
            }
            // Runs on every pass, so the appended option ends deselected whenever the list holds
            // more than one element, before the check below may select it again.
            noneOption.setSelect(false);
        }
        // When the clicked option shares the appended option's question id, the appended option
        // takes the opposite of the clicked option's state. If that selects it, every other option
        // is reset to the alternating default used in onAttach.
        if (options.getQuestionId().equals(noneOption.getQuestionId())) {
            noneOption.setSelect(!options.isSelect());
            if (noneOption.isSelect()) {
                selectFlag = false;
                for (int i = 0; i < optionViewModels.size() - 1; i++) {
                    OptionViewModel optionViewModel = optionViewModels.get(i);
                    optionViewModel.setSelect(selectFlag);
                    selectFlag = !selectFlag;
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        optionViewModels = (List<OptionViewModel>) getArguments().getSerializable("optionViewModelList");
        //指定默认选项的选中效果
        selectFlag = false;
        // Example with four passed options: indices 0 and 2 become unselected and 1 and 3
        // selected. This runs before the extra option is added, so that option is not covered.
        for (int i = 0; i < optionViewModels.size(); i++) {
            OptionViewModel optionViewModel = optionViewModels.get(i);
            optionViewModel.setSelect(selectFlag);
            selectFlag = !selectFlag;
        }
        //添加一个 “都没有” 的答案选项
        OptionViewModel optionViewModel = new OptionViewModel();
        optionViewModel.setQuestionId("1");
        optionViewModel.setOptionId("2");
        optionViewModel.setOptionContent("都没有");
        optionViewModel.setQuestionSelect(false);
        optionViewModels.add(optionViewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_evaluation_09, container, false);
            rootView = binding.getRoot();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Whether there are selected options.
     */
    public boolean hasSelectedOption() {
        // Checks only even indices, including the appended option when it lands on one. With eight
        // passed options plus the appended one at index 8, the defaults leave indices 0, 2, 4 and
        // 6 unselected, so the result is false until one of them or the appended option is
        // selected.
        boolean hasOption = false;
        for (int i = 0; i < optionViewModels.size(); i++) {
            if (i % 2 == 0) {
                if (optionViewModels.get(i).isSelect()) {
                    hasOption = true;
                    break;
                }
            }
        }
        return hasOption;
    }

    public List<OptionViewModel> getAnswerOptions() {
        List<OptionViewModel> results = new ArrayList<>();
        // Stops one short of the end to drop the appended option.
        for (int i = 0; i < optionViewModels.size() - 1; i++) {
            results.add(optionViewModels.get(i));
        }
        return results;
    }
}
