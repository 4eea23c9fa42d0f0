package com.utils;

/**
 * Whether a runtime permission request (Android 6+) or a content URI for files (Android 7+) is
 * needed. isGranted is the runtime-request check under the name TellFriendsActivity uses.
 */
public class PermissionUtils {

    public static boolean needsRuntimePermission() { return VersionUtils.needsRuntimePermission(); }
    public static boolean needRuntimePermission() { return needsRuntimePermission(); }
    public static boolean isRuntimePermissionRequired() { return needsRuntimePermission(); }
    public static boolean isGranted() { return needsRuntimePermission(); }

    public static boolean needsContentUri() { return VersionUtils.needsContentUri(); }
    public static boolean useContentUri() { return needsContentUri(); }
}
