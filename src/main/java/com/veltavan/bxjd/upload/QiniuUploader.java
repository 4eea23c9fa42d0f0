/*
 * Builds storage key prefixes and thumbnail URLs for Qiniu uploads, and sends local files through
 * one UploadManager. The path helpers join a prefix, the current day formatted as yyyy-MM-dd in
 * the default locale, and a trailing slash, so callers append their own file name. getInstance
 * lazily creates a shared uploader. upload wraps the path in a File and passes it, the key, the
 * upload token and the handler to UploadManager.put.
 */
package com.veltavan.bxjd.upload;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.utils.DateUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Uploads files to Qiniu storage.
 */

public class QiniuUploader {

    public static final String JPG_EXTENSION = ".jpg";

    private static final String POLICY_PREFIX = "policy/";
    private static final String AVATAR_PREFIX = "avatar/";
    private static final String FEEDBACK_PREFIX = "system/feedback/";
    private static final String CONSULTANT_PREFIX = "consultant/";
    private static final String BUCKET_DEV = "sample-bucket-dev";
    private static final String BUCKET_QA = "sample-bucket-qa";
    private static final String BUCKET_PRE = "sample-bucket-pre";
    private static final String BUCKET_PROD = "sample-bucket";
    private static final String CDN_DOMAIN_1 = "cdn1.sample.example";
    private static final String CDN_DOMAIN_2 = "cdn2.sample.example";
    private static final String CDN_DOMAIN_3 = "cdn3.sample.example";
    private static final String STATIC_DOMAIN = "static.sample.example";

    public static String getPolicyPath() {
        return POLICY_PREFIX + DateUtils.formatDate(System.currentTimeMillis(), DATE_FORMAT) + "/";
    }

    public static String getAvatarPath() {
        return AVATAR_PREFIX + DateUtils.formatDate(System.currentTimeMillis(), DATE_FORMAT) + "/";
    }

    public static String getFeedbackPath() {
        return FEEDBACK_PREFIX + DateUtils.formatDate(System.currentTimeMillis(), DATE_FORMAT) + "/";
    }

    public static String getConsultantPath() {
        return CONSULTANT_PREFIX + DateUtils.formatDate(System.currentTimeMillis(), DATE_FORMAT) + "/";
    }

    /**
     * The fixed prefixes already end in "/", but this one gets a slash added. So "img" yields
     * "img/" plus the day plus "/", while "img/" would give a double slash.
     */
    public static String getDatedPath(String prefix) {
        return prefix + "/" + DateUtils.formatDate(System.currentTimeMillis(), DATE_FORMAT) + "/";
    }

    public static String getBucket() {
        return BUCKET_PROD;
    }

    public static String getStaticDomain() {
        return STATIC_DOMAIN;
    }

    /**
     * Static fields are set in textual order, but the path helpers read this only when called,
     * after class initialization has finished, so declaring it late here does no harm.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private static QiniuUploader sInstance;

    public static QiniuUploader getInstance() {
        if (sInstance == null) {
            synchronized (QiniuUploader.class) {
                if (sInstance == null) {
                    sInstance = new QiniuUploader();
                }
            }
        }
        return sInstance;
    }

    private UploadManager uploadManager;

    public QiniuUploader() {
        uploadManager = new UploadManager();
    }

    /**
     * Appends the imageView2 query to a key or URL without checking its arguments. For example,
     * thumbnailUrl("a.jpg", 1, 200, 100) gives "a.jpg?imageView2/1/w/200/h/100".
     */
    public static String thumbnailUrl(String cdnKey, int type, int width, int height) {
        return cdnKey + "?imageView2/" + type + "/w/" + width + "/h/" + height;
    }

    /**
     * Passes null for the upload options; the outcome is reported through completionHandler.
     */
    public void upload(String filePath, String key, String token, UpCompletionHandler completionHandler) {
        uploadManager.put(new File(filePath), key, token, completionHandler, null);
    }

    public void upload(String filePath, String key, String token, UpCompletionHandler completionHandler, UploadOptions uploadOptions) {
        uploadManager.put(new File(filePath), key, token, completionHandler, uploadOptions);
    }
}
