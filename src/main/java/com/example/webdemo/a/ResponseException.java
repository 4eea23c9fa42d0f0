/*
 * Checked exception that ResponseMapper emits for a BaseResult with a non-zero code, carrying that
 * code and message.
 */
package com.example.webdemo.a;

import com.example.webdemo.network.BaseResult;

public class ResponseException extends Exception {

    private static final int ERROR_CODE = -10;
    private static final String EXCEPTION_TAG = "ResponseException";

    private final String message;
    private final int code;


    /**
     * The response must be non-null; its code and message are read once here.
     */
    public ResponseException(BaseResult response) {
        super(response.getMsg());
        this.code    = response.getCode();
        this.message = response.getMsg();
    }



    @Override
    public String getMessage() {
        return message;
    }

    /**
     * 获取异常代码
     */
    public int getCode() {
        return code;
    }


}
