package com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A stable id for this installation: a random UUID made on first use and kept in preferences.
 */
public class DeviceUtils {

    private static final String FILE = "device";
    private static final String KEY = "uuid";

    public static synchronized String getDeviceId(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
        String id = sp.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(KEY, id).apply();
        }
        return id;
    }

    public static String getUuid(Context context) {
        return getDeviceId(context);
    }

    public static String getDeviceUuid(Context context) {
        return getDeviceId(context);
    }
}
