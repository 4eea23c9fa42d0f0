package com.veltavan.bxjd.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The upyun form-upload reply; the stored file's path comes back under "url".
 */
public class ImageUpyun {
    @SerializedName("url")
    private String path;

    public String getPath() {
        return path;
    }
}
