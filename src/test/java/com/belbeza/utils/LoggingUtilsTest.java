/*
 * Checks that LoggingUtils.error formats its arguments into the message and logs it under the "GS
 * Plugin Core" tag with a "GSNotifications: " prefix.
 */
package com.belbeza.utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggingUtilsTest {
    @Test
    public void errorKeepsItsMessage() {
        LoggingUtils.error("Registration failed: %s", "timeout");
        assertTrue(ShadowLog.getLogsForTag("GS Plugin Core").stream()
                .anyMatch(log -> log.msg.equals("GSNotifications: Registration failed: timeout")));
    }
}
