package com.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Camera target files in the public Pictures folder, Uri to path, image preparation for upload.
 */
public class FileUtils {

    /** A new, empty JPEG file for the camera to write into; null when it can't be created. */
    public static File createImageFile() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "bxjd");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try {
            return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir);
        } catch (IOException e) {
            return null;
        }
    }

    public static File createTempImage() {
        return createImageFile();
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static boolean delete(File file) {
        return deleteFile(file);
    }

    public static String getPath(Context context, Uri uri) {
        return ImageUtils.getPathFromUri(context, uri);
    }

    /** Scales the image down for upload; returns the path of the file to send. */
    public static String prepareImage(String path) {
        return ImageUtils.compressImage(path);
    }
}
