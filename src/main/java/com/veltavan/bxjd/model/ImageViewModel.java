package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.net.Uri;

/**
 * One picked or uploaded image of an image grid: where it is shown from (uri / thumbnail), the
 * local file to upload (path), its address once uploaded (imageUrl), whether it still has to be
 * uploaded, and whether its close button shows.
 */
public class ImageViewModel extends BaseObservable {

    private Uri uri;
    private String path;
    private String thumbnail;
    private String imageUrl;
    private boolean needUpload;
    private boolean showClose;

    /**
     * An empty slot: no image yet, nothing to upload, no close button.
     */
    public ImageViewModel() {
    }

    public ImageViewModel(String thumbnail, String imageUrl, boolean needUpload, boolean showClose) {
        this.thumbnail = thumbnail;
        this.imageUrl = imageUrl;
        this.needUpload = needUpload;
        this.showClose = showClose;
        if (thumbnail != null) {
            uri = Uri.parse(thumbnail);
        }
    }

    @Bindable
    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        notifyPropertyChanged(135);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isNeedUpload() {
        return needUpload;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }

    @Bindable
    public boolean isShowClose() {
        return showClose;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
        notifyPropertyChanged(113);
    }
}
