package com.quanora.kepler.api;

import android.os.Bundle;

/**
 * How a loan flow ends: completed, failed with a code, or left by the user. Each bundle carries
 * "code" (int) and "msg" (String).
 */
public interface KeplerCallback {

    void onCompleted(Bundle bundle);

    void onFailure(int code, Bundle bundle);

    void onExit(Bundle bundle);
}
