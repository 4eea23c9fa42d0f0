package com.veltavan.bxjd;
import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test public void app() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BxjdApplication);
        assertEquals("保答", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        AppDriver.pointAppAtServer();
        assertEquals(AppDriver.pointAppAtServer().url(), com.utils.SpUtils.getString("url", ""));
    }
}
