package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.ReplyViewModel;

/**
 * Two callbacks, each given the ReplyViewModel it concerns.
 */
public interface ReplyListener extends com.github.markzhai.recyclerview.b_2.b_3 {
    void onReplyAction1(ReplyViewModel vm);

    void onReplyAction2(ReplyViewModel vm);
}
