/*
 * Shows one questionnaire page whose options arrive serialized in the fragment arguments, lets the
 * user pick at most one option per question, and reports whether every question is answered.
 * newInstance stores the list, onAttach reads it back, and loadLazyData binds it with toggleOption
 * as the click handler, so the list must be in place before the lazy load runs. The first time
 * every question is answered, toggleOption posts event 600. When the page is hidden after its view
 * exists and a question is still open, setUserVisibleHint posts event 601 with position 8. The
 * host activity reads the result through isComplete and getOptionViewModels.
 */
package com.veltavan.bxjd.view.evaluation;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.FragmentEvaluation08Binding;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.OptionViewModel;
import com.veltavan.bxjd.view.base.BaseLazyFragment;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Evaluation08Fragment extends BaseLazyFragment {
    private static final String TAG = "Evaluation08Fragment";
    private FragmentEvaluation08Binding binding;

    private List<OptionViewModel> optionViewModels = new ArrayList<>();
    /**
     * Cleared once event 600 is posted, so deselecting and answering again never posts it a second
     * time for this instance.
     */
    private boolean canNotifyComplete = true;
    private boolean allQuestionsSelected = false;

    public static Evaluation08Fragment newInstance(List<OptionViewModel> data) {
        Evaluation08Fragment fragment = new Evaluation08Fragment();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException unless the caller's list class is Serializable;
        // ArrayList is.
        bundle.putSerializable("optionViewModelList", (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadLazyData() {
        binding.setOptions(optionViewModels);
        binding.setListener(this::toggleOption);
    }

    /**
     * Works in three passes over the whole list. First pass example: question Q has options a and
     * b, with a selected. Clicking b sets a to false and flips b to true, while clicking a again
     * flips it back to false and leaves Q unanswered.
     */
    void toggleOption(OptionViewModel options) {
        for (OptionViewModel optionViewModel : optionViewModels) {
            String questionId = optionViewModel.getQuestionId();
            if (questionId.equals(options.getQuestionId())) {
                if (optionViewModel.getOptionId().equals(options.getOptionId())) {
                    optionViewModel.setSelect(!optionViewModel.isSelect());
                } else {
                    optionViewModel.setSelect(false);
                }
            }
        }
        // Second pass gives every option of the clicked question the clicked option's select state
        // as its question-answered flag, so all options of one question carry the same flag.
        for (OptionViewModel optionViewModel : optionViewModels) {
            String questionId = optionViewModel.getQuestionId();
            if (questionId.equals(options.getQuestionId())) {
                if (options.isSelect()) {
                    optionViewModel.setQuestionSelect(true);
                } else {
                    optionViewModel.setQuestionSelect(false);
                }
            }
        }
        // Third pass ends true only if every option's flag is set, stopping at the first open one;
        // with an empty list the loop does not run and the previous value stays.
        for (OptionViewModel optionViewModel : optionViewModels) {
            if (!optionViewModel.isQuestionSelect()) {
                allQuestionsSelected = false;
                break;
            } else {
                allQuestionsSelected = true;
            }
        }
        //全部都选中了，就发送通知进入下一页
        if (allQuestionsSelected && canNotifyComplete) {
            canNotifyComplete = false;
            EventBus.getDefault().post(new MessageEvent(600));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments is non-null here only because newInstance set a bundle; the list read back
        // replaces the empty default one.
        optionViewModels = (List<OptionViewModel>) getArguments().getSerializable("optionViewModelList");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated once and kept; on later calls it is detached from its old parent
        // first, since a View that has a parent cannot be added to another container.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_evaluation_08, container, false);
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
        // Only the change to hidden matters here.
        if (isVisibleToUser) {
            return;
        }
        // rootView is null before the first onCreateView, so hints that arrive before the page is
        // built post nothing.
        if (rootView != null && !allQuestionsSelected) {
            EventBus.getDefault().post(new MessageEvent(601, 8));
        }
    }

    public boolean isComplete() {
        return allQuestionsSelected;
    }

    public List<OptionViewModel> getOptionViewModels() {
        return optionViewModels;
    }
}
