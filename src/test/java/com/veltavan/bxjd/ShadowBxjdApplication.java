package com.veltavan.bxjd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * Robolectric ends every test with Application.onTerminate(), which a device never calls; the
 * app's onTerminate ends the process (System.exit), which would end the test run with it.
 */
@Implements(BxjdApplication.class)
public class ShadowBxjdApplication extends ShadowApplication {

    @Implementation
    protected void onTerminate() {
    }
}
