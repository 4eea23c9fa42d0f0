/*
 * Submits the user's evaluation answers: collectSelectedOptions turns the selected OptionViewModel
 * entries into EvaluationUpBean pairs of question id and option id, and createRequest sends that
 * list through EvaluationApi.submitEvaluations. Call collectSelectedOptions first, since
 * selectedOptions stays null until it runs.
 */
package com.veltavan.bxjd.network.evaluation;

import io.reactivex.Observable;

import com.orhanobut.logger.Logger;
import com.veltavan.bxjd.model.OptionViewModel;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.uploadbean.EvaluationUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.EvaluationApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交评测
 */
public class EvaluationSubmitRequest extends TokenRefreshRequest<StringResult> {
    private EvaluationApi api;
    //选择的列表
    private List<EvaluationUpBean> selectedOptions;

    public EvaluationSubmitRequest() {
        api= new EvaluationApi();
    }

    @Override
    protected Observable<StringResult> createRequest() {
        return api.submitEvaluations(selectedOptions);
    }
    /**
     * 收集所有的选择项
     * */
    public void collectSelectedOptions(List<OptionViewModel> questions) {
        // Each call starts a fresh list, so answers from an earlier call are replaced, not merged.
        selectedOptions = new ArrayList<>();
        for (OptionViewModel question : questions) {
            // Unselected entries are skipped: for options A, B and C with only B and C selected,
            // the list holds two beans, in input order.
            if (question.isSelect()) {
                EvaluationUpBean upBean = new EvaluationUpBean(question.getQuestionId(), question.getOptionId());
                selectedOptions.add(upBean);
            }
        }
        Logger.d(selectedOptions);
    }
}
