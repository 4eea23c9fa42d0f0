/*
 * Stand-in for the Qiniu upload SDK (com.qiniu.android, which uploads to Qiniu's own servers):
 * per-upload options; only the content type of the file is used.
 */
package com.qiniu.android.storage;

public final class UploadOptions {

    final String mimeType;

    public UploadOptions(String mimeType) {
        this.mimeType = mimeType;
    }
}
