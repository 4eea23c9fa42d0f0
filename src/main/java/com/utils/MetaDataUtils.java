/*
 * Reads manifest meta-data and the package version through PackageManager for the app's own
 * package. On a lookup failure it returns "" for text or 0 for the version code instead of
 * throwing.
 */
package com.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's manifest meta-data (e.g. the channel "CHANNEL_VALUE") and its version.
 */
public class MetaDataUtils {

    /**
     * Meta-data key under which the manifest holds the channel.
     */
    private static final String CHANNEL_KEY = "CHANNEL_VALUE";

    /** The meta-data value as text, or "" when the manifest has none under that key. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            // Values of any type come back as text, so a numeric value such as 1001 gives "1001".
            Object value = data == null ? null : data.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getMetaDataValue(Context context, String key) {
        return getMetaData(context, key);
    }

    public static String getChannel(Context context) {
        return getMetaData(context, CHANNEL_KEY);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns 0 when package info can't be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns "" both when package info is missing and when no versionName is set.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 ask only for the basic package info, which holds both version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
