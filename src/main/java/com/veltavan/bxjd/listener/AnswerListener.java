package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.AnswerViewModel;

/**
 * Five separate callbacks, each given the AnswerViewModel it concerns.
 */
public interface AnswerListener extends com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    void onAnswerAction1(AnswerViewModel vm);

    void onAnswerAction2(AnswerViewModel vm);

    void onAnswerAction3(AnswerViewModel vm);

    void onAnswerAction4(AnswerViewModel vm);

    void onAnswerAction5(AnswerViewModel vm);
}
