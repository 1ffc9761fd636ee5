package tormevan.app.ui.screens.zoneinfo

import androidx.lifecycle.SavedStateHandle
import java.time.Clock
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tormevan.app.features.RiderApplication
import zone.ZoneRepository

/** The zone info sheet's next change: the end of the period running now, or of the next one. */
@RunWith(RobolectricTestRunner::class)
class ZoneInfoViewModelTest {
    private fun nextChange(now: String, vararg periods: List<Int>): String {
        val component = (RuntimeEnvironment.getApplication() as RiderApplication).component
        val clock = Clock.fixed(ZonedDateTime.parse(now).toInstant(), ZoneOffset.UTC)
        val args = ZoneInfoArgs("ParkZone-1", "ParkZone", "Europe/Berlin", "Mitte", periods.toList())
        val viewModel = ZoneInfoViewModel(SavedStateHandle(), component.apiClient, ZoneRepository(clock), component.navigationController)
        return runBlocking { viewModel.timeIn24Hours(args) }
    }

    private val day = 86400

    @Test
    fun theRunningPeriodsEndOrTheNextPeriodsEndInTheZonesTime() {
        // Wednesday 10:00 in Berlin, open 06:00-22:00 that day.
        assertEquals("22:00", nextChange("2026-12-16T10:00:00+01:00[Europe/Berlin]", listOf(2 * day + 21600, 2 * day + 79200)))
        // Wednesday 23:00: Wednesday's period is over; Thursday's ends at 20:30.
        assertEquals("20:30", nextChange("2026-12-16T23:00:00+01:00[Europe/Berlin]",
            listOf(3 * day + 21600, 3 * day + 73800), listOf(2 * day + 21600, 2 * day + 79200)))
    }

    @Test
    fun aPeriodRunningIntoTheNextWeekEndsWhereTheWeeksFirstPeriodEnds() {
        // Sunday 21:00: open from Sunday 20:00 through the week's end into Monday until 09:00.
        assertEquals("09:00", nextChange("2026-12-20T21:00:00+01:00[Europe/Berlin]", listOf(0, 32400), listOf(6 * day + 72000, 604800)))
        // After every period of the week has ended, the week's earliest end comes next.
        assertEquals("18:00", nextChange("2026-12-20T21:00:00+01:00[Europe/Berlin]", listOf(28800, 64800)))
        assertEquals("", nextChange("2026-12-20T21:00:00+01:00[Europe/Berlin]"))
    }
}
