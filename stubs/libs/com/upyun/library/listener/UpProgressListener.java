/*
 * Stand-in for the upyun upload SDK (com.upyun.library, not served by Maven Central): told on the
 * main thread how many bytes of the file have been sent.
 */
package com.upyun.library.listener;

public interface UpProgressListener {
    void onRequestProgress(long bytesWrite, long contentLength);
}
