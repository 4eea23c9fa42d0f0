/*
 * Compares the device's API level, Build.VERSION.SDK_INT, with fixed version codes. Every public
 * check comes down to atLeast, either directly or through the first method of its group. So a
 * group's answer can be changed in that one method.
 */
package com.utils;

import android.os.Build;

/**
 * Android version checks. Each group of names is one check: Lollipop (21), Marshmallow (23,
 * runtime permissions), Nougat (24, content URIs for files), Q (29).
 */
public class VersionUtils {

    /**
     * The test includes the given level. On API 23, atLeast(M = 23) is true and atLeast(N = 24) is
     * false.
     */
    private static boolean atLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    public static boolean hasLollipop() { return atLeast(Build.VERSION_CODES.LOLLIPOP); }
    public static boolean isAboveLollipop() { return hasLollipop(); }
    public static boolean isAtLeastLollipop() { return hasLollipop(); }
    public static boolean supportsSceneTransition() { return hasLollipop(); }

    public static boolean isAtLeastM() { return atLeast(Build.VERSION_CODES.M); }
    public static boolean isAtLeastMarshmallow() { return isAtLeastM(); }
    public static boolean isMarshmallowOrAbove() { return isAtLeastM(); }
    public static boolean isMarshmallowOrLater() { return isAtLeastM(); }
    public static boolean isAboveMarshmallow() { return isAtLeastM(); }
    /**
     * The same test as isAtLeastM, so it is true on API 23 and above and false below 23.
     */
    public static boolean needsRuntimePermission() { return isAtLeastM(); }
    public static boolean needsRuntimePermissions() { return isAtLeastM(); }
    public static boolean isRuntimePermissionRequired() { return isAtLeastM(); }
    public static boolean needRequestPermission() { return isAtLeastM(); }

    public static boolean isNougatOrAbove() { return atLeast(Build.VERSION_CODES.N); }
    public static boolean needsContentUri() { return isNougatOrAbove(); }

    /**
     * True on API 29 and above, since Q is 29.
     */
    public static boolean isAndroidQOrLater() { return atLeast(Build.VERSION_CODES.Q); }
    public static boolean isQOrAbove() { return isAndroidQOrLater(); }
}
