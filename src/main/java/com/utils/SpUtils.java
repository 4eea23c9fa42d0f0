/*
 * Holds the application context statically and opens the preferences file for each call, the
 * default one when the file name is null. Many overloads are thin aliases that forward to get,
 * getString, getBoolean or put with a file argument.
 */
package com.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences wrapper. Keys without a file name go to the app's default preferences; the
 * overloads with a last "file" argument use the preferences file of that name (e.g. "account").
 * get/put pick the stored type from the value (String, Boolean, Integer, Long, Float).
 */
public class SpUtils {

    /**
     * Set by init(..) and used by every call, so init must run before any other method.
     */
    private static Context context;

    public static void init(Context ctx) {
        // Keeps the application context, so no Activity is held.
        context = ctx.getApplicationContext();
    }

    private static SharedPreferences prefs(String file) {
        return file == null ? PreferenceManager.getDefaultSharedPreferences(context)
                : context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        return getString(key, "", null);
    }

    /**
     * The file argument is null, so this reads the default preferences.
     */
    public static <T> T get(String key, T def) {
        return get(key, def, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def, String file) {
        SharedPreferences sp = prefs(file);
        // A missing key returns def unchanged; the typed getters below run only for stored keys.
        if (!sp.contains(key)) {
            return def;
        }
        // The default's runtime type picks the getter. For example, get("n", 5) with 7 stored
        // returns Integer 7. A String or null default falls through to getString.
        if (def instanceof Boolean) {
            return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) def));
        } else if (def instanceof Integer) {
            return (T) Integer.valueOf(sp.getInt(key, (Integer) def));
        } else if (def instanceof Long) {
            return (T) Long.valueOf(sp.getLong(key, (Long) def));
        } else if (def instanceof Float) {
            return (T) Float.valueOf(sp.getFloat(key, (Float) def));
        }
        return (T) sp.getString(key, (String) def);
    }

    public static String getString(String key) {
        return getString(key, "", null);
    }

    public static String getString(String key, String def) {
        return getString(key, def, null);
    }

    public static String getString(String key, String def, String file) {
        // Returns def when the key is absent.
        return prefs(file).getString(key, def);
    }

    public static String getFromFile(String key, String def, String file) {
        return getString(key, def, file);
    }

    public static boolean getBoolean(String key, boolean def) {
        return getBoolean(key, def, null);
    }

    public static boolean getBoolean(String key, boolean def, String file) {
        return prefs(file).getBoolean(key, def);
    }

    public static void put(String key, Object value) {
        put(key, value, null);
    }

    /**
     * The value's runtime type picks the putter. For example, put("n", 7L) stores a long. Any
     * other type is stored as its toString().
     */
    public static void put(String key, Object value, String file) {
        SharedPreferences.Editor editor = prefs(file).edit();
        if (value == null) {
            // A null value removes the key instead of storing it.
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply() updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public static void putString(String key, String value) {
        put(key, value, null);
    }

    public static void putString(String key, String value, String file) {
        put(key, value, file);
    }

    public static void putToFile(String key, String value, String file) {
        put(key, value, file);
    }

    public static void putBoolean(String key, boolean value) {
        put(key, value, null);
    }

    public static void clear(String file) {
        // With a null file this clears the default preferences.
        prefs(file).edit().clear().apply();
    }
}
