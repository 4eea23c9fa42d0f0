/*
 * Tries a direct call and falls back to the dialer.
 */
package com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Calls a number: ACTION_CALL where the CALL_PHONE permission is granted, else the dialer.
 */
public class PhoneUtils {

    public static void call(Context context, String number) {
        Uri uri = Uri.parse("tel:" + number);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (SecurityException e) {
            // The same intent, with its tel: Uri and flags, is switched to ACTION_DIAL, which
            // needs no permission.
            context.startActivity(intent.setAction(Intent.ACTION_DIAL));
        }
    }

    public static void callPhone(Context context, String number) {
        call(context, number);
    }
}
