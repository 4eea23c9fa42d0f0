/*
 * A single permission name string, prefixed with the app package, grouped under PushPermissions.
 */
package com.veltavan.bxjd;

/**
 * 应用权限常量类
 */

public final class PermissionConstants {
    public static final class PushPermissions {
        public static final String JPUSH_MESSAGE = "com.veltavan.bxjd.permission.JPUSH_MESSAGE";
    }
}
