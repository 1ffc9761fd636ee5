/*
 * Checks that LogSettings keeps its two levels shared across instances, and that creating an
 * instance resets them to WARN for logging and NONE for alerts.
 */
package app.logging

import com.onesignal.debug.LogLevel
import org.junit.Assert.assertEquals
import org.junit.Test

class LogSettingsTest {

    @Test
    fun newSettingsResetTheSharedLevels() {
        val first = LogSettings()
        first.logLevel = LogLevel.VERBOSE
        first.alertLevel = LogLevel.ERROR

        val second = LogSettings()
        // first reads WARN although it set VERBOSE: creating second reset the shared value.
        assertEquals(LogLevel.WARN, first.logLevel)
        assertEquals(LogLevel.NONE, second.alertLevel)
    }
}
