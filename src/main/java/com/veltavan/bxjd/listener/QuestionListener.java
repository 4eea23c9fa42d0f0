package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.QuestionViewModel;

/**
 * Presenter callbacks for a question item, one for the question and one for its user.
 */
public interface QuestionListener extends com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    void onQuestionClick(QuestionViewModel vm);

    void onUserClick(QuestionViewModel vm);
}
