/*
 * Default ErrorResult wrapping one exception and taking its message from it.
 */
package com.example.webdemo.a;

public class DefaultErrorResult implements ErrorResult {

    private static final String DEFAULT_MESSAGE = "Unknown error";

    private final Exception exception;

    public DefaultErrorResult(Exception exception) {
        this.exception = exception;
    }

    @Override
    public Exception getException() {
        return this.exception;
    }

    @Override
    public String getErrorMessage() {
        // Only a null exception gives the default text; an exception whose own message is null
        // yields null here.
        return (this.exception != null) ? this.exception.getMessage() : DEFAULT_MESSAGE;
    }

}
