package com.example.webdemo.exception;

/**
 * A failed request with an error code: one of the ERROR_ kinds below, or the server's own
 * non-zero envelope code when the server refused the request.
 */
public class ApiException extends Exception {

    public static final int ERROR_UNKNOWN = 1000;
    public static final int ERROR_NETWORK = 1001;
    public static final int ERROR_TIMEOUT = 1002;
    public static final int ERROR_HTTP = 1003;
    public static final int ERROR_PARSE = 1004;
    public static final int ERROR_SSL = 1005;

    private final int errorCode;

    public ApiException(Throwable cause, int errorCode) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
