/*
 * Sends the chosen user type through HomeApi.setUserType and returns a StringResult after
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.request.user;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.HomeApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.StringResult;

/**
 * 提交用户身份(A 普通用户，B 有相关经验，C 认证顾问)
 */
public class UserTypeRequest extends TokenRefreshRequest<StringResult> {
    private HomeApi api = RetrofitClient.getInstance().createService(HomeApi.class);
    /**
     * One of the letter codes in the class comment, held as text; nothing here checks it.
     */
    private String userType;

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    protected Observable<StringResult> createRequest() {
        // Read when the call is built.
        return RepositoryUtils.handleResponse(api.setUserType(userType));
    }
}
