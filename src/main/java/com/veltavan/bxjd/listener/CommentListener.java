package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.CommentViewModel;

/**
 * Presenter callbacks for a comment item; only the long-press callback returns a value, a boolean.
 */
public interface CommentListener extends com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    void onPraiseClick(CommentViewModel vm);

    void onUserClick(CommentViewModel vm);

    boolean onCommentLongClick(CommentViewModel vm);
}
