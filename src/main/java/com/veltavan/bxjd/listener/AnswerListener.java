/*
 * Presenter callbacks for an answer item, each given that item's AnswerViewModel, for answer,
 * question, praise, comment and user clicks.
 */
package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.AnswerViewModel;

public interface AnswerListener extends com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    void onAnswerClick(AnswerViewModel vm);

    void onQuestionClick(AnswerViewModel vm);

    void onPraiseClick(AnswerViewModel vm);

    void onCommentClick(AnswerViewModel vm);

    void onUserClick(AnswerViewModel vm);
}
