package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.QuestionViewModel;

/**
 * Two callbacks, each given the QuestionViewModel it concerns.
 */
public interface QuestionListener extends com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    void onQuestionAction1(QuestionViewModel vm);

    void onQuestionAction2(QuestionViewModel vm);
}
