/*
 * Fetches the answer list on each load call and hands it to the callback as AnswerViewModel
 * objects. The request object is created once and reused, and its parameters are reset before each
 * execute. A failure shows the error message as a toast and then calls onFailure.
 */
package com.veltavan.bxjd.data.home;

import android.content.Context;

import com.example.webdemo.ResultCallback;
import com.utils.ToastUtils;
import com.veltavan.bxjd.model.AnswerViewModel;
import com.veltavan.bxjd.network.request.answer.AnswerListRequest;
import com.veltavan.bxjd.network.result.answer.AnswerListResult;

import java.util.List;

/**
 * 首页的最新回答(第一页，不分话题)
 */
public class AnswerLoader {

    public interface AnswerCallback {
        void onSuccess(List<AnswerViewModel> viewModels);

        void onFailure();
    }

    private final Context context;
    private final AnswerListRequest request = new AnswerListRequest();
    private AnswerCallback callback;

    public AnswerLoader(Context context) {
        this.context = context;
    }

    public void setCallback(AnswerCallback callback) {
        this.callback = callback;
    }

    public void load() {
        request.setParams("", "0");
        request.execute(new ResultCallback<AnswerListResult>() {
            @Override
            public void onNext2(AnswerListResult response) {
                // The callback field is read when the reply arrives. A callback set after load but
                // before the reply still receives it, and with none set the result is dropped.
                if (callback != null) callback.onSuccess(AnswerViewModel.parseFromData(response.data));
            }

            @Override
            public void onError2(Throwable throwable) {
                ToastUtils.showToast(context, throwable.getMessage());
                if (callback != null) callback.onFailure();
            }
        });
    }
}
