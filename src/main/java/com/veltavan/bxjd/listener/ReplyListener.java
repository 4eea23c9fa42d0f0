package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.ReplyViewModel;

/**
 * Presenter with two callbacks, each given the ReplyViewModel it acts on.
 */
public interface ReplyListener extends com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    void onReplyAction1(ReplyViewModel vm);

    void onReplyAction2(ReplyViewModel vm);
}
