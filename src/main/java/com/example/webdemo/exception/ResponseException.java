/*
 * Checked exception that carries a server result's numeric code and message; the constructor
 * copies both from a BaseResult, and getMessage returns that stored copy.
 */
package com.example.webdemo.exception;

import com.example.webdemo.network.BaseResult;

public class ResponseException extends Exception {
    private static final int DEFAULT_ERROR_CODE = -10;
    private static final String TAG = "ResponseException";

    private final int code;
    private final String message;

    public ResponseException(final BaseResult response) {
        super(response.getMsg());
        this.code = response.getCode();
        this.message = response.getMsg();
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
