/*
 * Stand-in for the upyun upload SDK (com.upyun.library, not served by Maven Central): told on the
 * main thread when an upload ends, with the server's JSON answer or the error.
 */
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
