package com.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap helpers: Uri to file path, down-scaling to at most 1280 px for upload, saving as JPEG.
 * Files this class writes go to the folder FileUtils.createImageFile uses.
 */
public class ImageUtils {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** The bitmap encoded as a JPEG file for upload: the file's path, or null on failure. */
    public static String encodeBitmap(Bitmap bitmap) {
        return saveBitmap(bitmap);
    }

    /** The image at path, scaled down and encoded as a JPEG file for upload; null when it can't be read. */
    public static String encodeBase64(String path) {
        Bitmap bitmap = decodeScaled(path);
        if (bitmap == null) {
            return null;
        }
        String data = encodeBitmap(bitmap);
        recycle(bitmap);
        return data;
    }

    public static Bitmap getBitmap(Context context, Uri uri) {
        return decodeScaled(getPathFromUri(context, uri));
    }

    /** Saves the bitmap as JPEG and returns the file's path, or null on failure. */
    public static String saveBitmap(Bitmap bitmap) {
        File file = FileUtils.createImageFile();
        if (file == null || bitmap == null) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A file path for the Uri: the file itself for file:// Uris, the media store's path where it
     * has one, else a copy of the content in a new file.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] column = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // no DATA column: copy the content below
        }
        File file = FileUtils.createImageFile();
        if (file == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static String getPath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static String getImagePath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static File getFile(Context context, Uri uri) {
        String path = getPathFromUri(context, uri);
        return path == null ? null : new File(path);
    }

    public static String getPath(File file) {
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * Scales the image down to at most MAX_SIDE px and saves it as JPEG; returns the new path, or
     * the given one when it can't be decoded.
     */
    public static String compressImage(String path) {
        Bitmap bitmap = decodeScaled(path);
        if (bitmap == null) {
            return path;
        }
        String saved = saveBitmap(bitmap);
        recycle(bitmap);
        return saved != null ? saved : path;
    }

    public static String compress(String path) {
        return compressImage(path);
    }

    private static Bitmap decodeScaled(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
