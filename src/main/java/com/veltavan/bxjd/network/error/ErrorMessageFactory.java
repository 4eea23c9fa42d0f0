/*
 * Turns an exception from a network call into a message for the user. It starts from a generic
 * text and replaces it according to the exception type, and the first matching branch wins.
 */
package com.veltavan.bxjd.network.error;

import android.content.Context;
import android.text.TextUtils;

import com.example.webdemo.a.NullDataException;
import com.example.webdemo.a.ApiException;
import com.example.webdemo.a.ResponseException;
import com.veltavan.bxjd.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertPathValidatorException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * 异常处理工具类
 */
public class ErrorMessageFactory {
    private static final String TAG = "ErrorMessageFactory";

    private ErrorMessageFactory() {
    }

    /**
     * Both arguments must be non-null, since the exception's message and the context's strings are
     * read unconditionally.
     */
    public static String getErrorMessage(Context context, Exception exception) {
        String errorMessage;

        if (!TextUtils.isEmpty(exception.getMessage())) {
        }

        // Stays the result for any exception type that none of the branches below match.
        errorMessage = context.getString(R.string.exception_message_generic);

        // NullDataException is grouped with host and connection failures, so it yields the
        // no-connection text.
        if (exception instanceof NullDataException ||
                exception instanceof UnknownHostException || exception instanceof ConnectException) {
            errorMessage = context.getString(R.string.exception_message_no_connection);
        } else if (exception instanceof SSLHandshakeException || exception instanceof CertPathValidatorException) {
            // Certificate and handshake failures return an empty string rather than a message.
            errorMessage = "";
        } else if (exception instanceof ApiException) {
            errorMessage = context.getString(R.string.exception_message_not_found);
        } else if (exception instanceof ResponseException) {
            // Passes the exception's own text through, which may be null.
            errorMessage = exception.getMessage();

        } else if (exception instanceof HttpException) {
            errorMessage = exception.getMessage();
        } else if (exception instanceof SocketTimeoutException) {
            errorMessage = context.getString(R.string.exception_message_connect_timeout);
        }

        return errorMessage;
    }
}
