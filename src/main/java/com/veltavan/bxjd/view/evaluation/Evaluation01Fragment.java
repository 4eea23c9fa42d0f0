/*
 * Shows one page of single-choice questions, held as a flat list of OptionViewModel entries
 * grouped by question id. newInstance stores the list in the arguments and onAttach reads it back.
 * onCreateView inflates and caches the bound view, and loadLazyData gives the binding that list
 * plus onOptionSelected as its callback. Each tap updates the selection and answered flags, and
 * may post event 600. Hiding a page that is not fully answered posts event 601 with 1.
 */
package com.veltavan.bxjd.view.evaluation;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.FragmentEvaluation01Binding;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.OptionViewModel;
import com.veltavan.bxjd.view.base.BaseLazyFragment;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Evaluation01Fragment extends BaseLazyFragment {
    private static final String TAG = "Evaluation01Fragment";

    /**
     * onOptionSelected changes these objects in place, and getOptionViewModelList returns this
     * same list.
     */
    private List<OptionViewModel> optionViewModelList = new ArrayList<>();

    private FragmentEvaluation01Binding binding;

    /**
     * Cached root that later onCreateView calls reuse. setUserVisibleHint checks it to tell
     * whether a view has been created yet.
     */
    private View rootView2;

    /**
     * Cleared after the first 600 event and never set back, so that event is posted at most once
     * per instance.
     */
    private boolean notified = true;

    private boolean allAnswered = false;


    public Evaluation01Fragment() {
    }

    public static Evaluation01Fragment newInstance(List<OptionViewModel> optionViewModelList) {
        Evaluation01Fragment evaluation01Fragment = new Evaluation01Fragment();
        Bundle args = new Bundle();
        // The cast throws ClassCastException if the list implementation is not Serializable.
        args.putSerializable("optionViewModelList", (Serializable) optionViewModelList);
        evaluation01Fragment.setArguments(args);
        return evaluation01Fragment;
    }

    /**
     * Needs binding, and only onCreateView sets it.
     */
    @Override
    protected void loadLazyData() {

        binding.setOptions(optionViewModelList);

        binding.setPresenter(this::onOptionSelected);
    }


    void onOptionSelected(OptionViewModel optionViewModel) {
        //处理每个选项
        for (OptionViewModel vm : this.optionViewModelList) {
            // The tapped option toggles, so tapping it again clears the answer. The other options
            // of the same question are cleared, which keeps at most one of them selected.
            if (vm.getQuestionId().equals(optionViewModel.getQuestionId())) {
                if (vm.getOptionId().equals(optionViewModel.getOptionId())) {
                    vm.setSelect(!vm.isSelect());
                } else {
                    vm.setSelect(false);
                }
            }
        }
        //处理每道题
        for (OptionViewModel vm : this.optionViewModelList) {
            if (vm.getQuestionId().equals(optionViewModel.getQuestionId())) {
                // Uses the argument's own state. That matches the toggle above only when the
                // argument is the same object held in the list.
                if (optionViewModel.isSelect()) {
                    vm.setQuestionSelect(true);
                } else {
                    vm.setQuestionSelect(false);
                }
            }
        }
        //处理是否全部答题
        for (OptionViewModel vm : this.optionViewModelList) {
            // Example: A is answered and B is not, so B's first option stops the scan with false.
            // An empty list leaves the previous value.
            if (!vm.isQuestionSelect()) {
                allAnswered = false;
                break;
            }
            allAnswered = true;
        }
        if (allAnswered && notified) {
            notified = false;
            EventBus.getDefault().post(new MessageEvent(600));
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reads the arguments with no check, so the fragment must come from newInstance.
        optionViewModelList = (List<OptionViewModel>) getArguments().getSerializable("optionViewModelList");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A view can have only one parent, so a cached root still inside its old container is
        // detached first.
        if (rootView2 == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_evaluation_01, container, false);
            rootView2 = binding.getRoot();
        } else {
            //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除
            ViewGroup parent = (ViewGroup) rootView2.getParent();
            if (parent != null) {
                parent.removeView(rootView2);
            }
        }
        return rootView2;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Unlike event 600, this one is posted on every hide while the page is incomplete.
        if (!isVisibleToUser && rootView2 != null) {

            /**如果当前页没有完成全部答题将发送通知*/
            if (!allAnswered) {
                EventBus.getDefault().post(new MessageEvent(601, 1));
            }
        }
    }

    public boolean isAllAnswered() {
        return allAnswered;
    }


    public List<OptionViewModel> getOptionViewModelList() {
        return optionViewModelList;
    }


    /**
     * Stops at the first selected option in any question and returns false for an empty list.
     */
    public boolean hasSelectedOption() {
        boolean have = false;
        for (OptionViewModel optionViewModel : optionViewModelList) {
            if (optionViewModel.isSelect()) {
                have = true;
                break;
            }
        }
        return have;
    }
}
