/*
 * Loads one page of message-center messages from a NewMessageRequest prepared by the caller and
 * reports it to a DataLoader.Callback. load keeps the request it runs, disposing the previous one
 * first, and executes it with a ResultCallback. On success the data is wrapped in a
 * NewMessageResult; on error the message is toasted and onFailure is called.
 */
package com.veltavan.bxjd.domain.presenter;

import android.content.Context;

import com.example.webdemo.ResultCallback;
import com.utils.ToastUtils;
import com.veltavan.bxjd.domain.request.message.NewMessageRequest;
import com.veltavan.bxjd.domain.result.NewMessageResult;
import com.veltavan.bxjd.network.result.message.NewMessageListResult;
import com.veltavan.bxjd.presenter.DataLoader;

/**
 * 加载消息中心的消息，结果以NewMessageResult交给回调
 */
public class NewMessagePresenter {
    private final Context context;
    private DataLoader.Callback callback;
    /**
     * Holds the most recent request passed to load, which the next load disposes.
     */
    private NewMessageRequest running;

    public NewMessagePresenter(Context context) {
        this.context = context;
    }

    public void setCallback(DataLoader.Callback callback) {
        this.callback = callback;
    }

    /** A new load drops the one still running, so a page of a tab left behind never reaches the callback. */
    public void load(NewMessageRequest request) {
        if (running != null) running.dispose();
        // Stored before execute, so a load that follows right away can still dispose it.
        running = request;
        request.execute(new ResultCallback<NewMessageListResult>() {
            @Override
            public void onNext2(NewMessageListResult response) {
                if (callback != null) callback.onSuccess(new NewMessageResult(response.data));
            }

            @Override
            public void onError2(Throwable throwable) {
                ToastUtils.showToast(context, throwable.getMessage());
                // Runs after the toast, and only when a callback is set.
                if (callback != null) callback.onFailure();
            }
        });
    }
}
