/*
 * Fetches the logged-in user's profile with one reused UserRequest and passes the response's
 * UserBean to the UserCallback field, which is read only when the reply arrives.
 */
package com.veltavan.bxjd.presenter;

import android.content.Context;

import com.example.webdemo.ResultCallback;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.veltavan.bxjd.network.auth.user.UserRequest;
import com.veltavan.bxjd.network.bean.resultbean.UserBean;
import com.veltavan.bxjd.network.result.user.UserResult;

/**
 * 当前登录用户的资料
 */
public class UserPresenter {

    public interface UserCallback {
        void onSuccess(UserBean bean);

        void onFailure();
    }

    private final Context context;
    private final UserRequest request = new UserRequest();
    private UserCallback userCallback;

    public UserPresenter(Context context) {
        this.context = context;
    }

    public void setUserCallback(UserCallback userCallback) {
        this.userCallback = userCallback;
    }

    /**
     * The result goes to the callback set by then, which may be set after this call.
     */
    public void loadUserInfo() {
        // The id is read from local storage on every call rather than once, so the next load picks
        // up a different stored account.
        request.setUserId(SpUtils.getString("userId", "", "account"));
        request.execute(new ResultCallback<UserResult>() {
            @Override
            public void onNext2(UserResult response) {
                if (userCallback != null) userCallback.onSuccess(response.data);
            }

            @Override
            public void onError2(Throwable throwable) {
                // A failure always toasts the exception's message, with or without a callback.
                ToastUtils.showToast(context, throwable.getMessage());
                if (userCallback != null) userCallback.onFailure();
            }
        });
    }
}
