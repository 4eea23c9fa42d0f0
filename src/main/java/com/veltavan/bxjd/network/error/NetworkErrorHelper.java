package com.veltavan.bxjd.network.error;

import android.content.Context;

import com.example.webdemo.exception.ApiException;
import com.veltavan.bxjd.R;

/**
 * Text for an ApiException error code; a server's own code gets the generic text.
 */
public class NetworkErrorHelper {

    public static String getErrorMessage(Context context, int errorCode) {
        switch (errorCode) {
            case ApiException.ERROR_NETWORK:
                return context.getString(R.string.exception_message_no_connection);
            case ApiException.ERROR_TIMEOUT:
                return context.getString(R.string.exception_message_connect_timeout);
            default:
                return context.getString(R.string.exception_message_generic);
        }
    }
}
