/*
 * Maps a request failure to an error code once, in the constructor, and keeps the failure as the
 * cause.
 */
package com.example.webdemo.exception;

import com.example.webdemo.a.ResponseException;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Classifies a request failure into an ApiException error code.
 */
public class ApiExceptionWrapper extends ApiException {

    public ApiExceptionWrapper(Exception e) {
        super(e, codeOf(e));
    }

    /**
     * Server refusals keep their envelope code. Known transport and parse failures get a fixed
     * ERROR_ code, and anything else gets ERROR_UNKNOWN. For example, a SocketTimeoutException
     * gives 1002, and an unlisted IOException gives 1000.
     */
    private static int codeOf(Exception e) {
        if (e instanceof ResponseException) {
            return ((ResponseException) e).getCode();
        } else if (e instanceof SocketTimeoutException) {
            return ERROR_TIMEOUT;
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return ERROR_NETWORK;
        } else if (e instanceof SSLException) {
            return ERROR_SSL;
        } else if (e instanceof HttpException) {
            return ERROR_HTTP;
        } else if (e instanceof JsonParseException) {
            return ERROR_PARSE;
        }
        return ERROR_UNKNOWN;
    }
}
