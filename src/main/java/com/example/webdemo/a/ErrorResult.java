/*
 * Pairs a failure's exception with a message that can be shown for it.
 */
package com.example.webdemo.a;

public interface ErrorResult {

    Exception getException();
    String getErrorMessage();

}
