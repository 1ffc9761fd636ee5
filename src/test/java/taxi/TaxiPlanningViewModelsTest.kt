/*
 * Plans a taxi ride through the where-to-go and calendar ViewModels, built directly from the
 * container's parts. Arguments are form-encoded JSON in a SavedStateHandle. awaitMain runs the
 * main looper in short steps until a condition holds, letting debounced searches finish. The
 * calendar tests serialise TaxiCalendarArgs with Moshi and check the start indices the ViewModel
 * derives.
 */
package taxi

import android.location.Location
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import backend.ContainerBackend
import java.net.URLEncoder
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tormevan.app.ui.screens.home.taxi.TaxiRouteLauncher
import tormevan.app.ui.screens.taxicalendar.TaxiCalendarArgs
import tormevan.app.ui.screens.taxicalendar.TaxiCalendarViewModel
import tormevan.app.ui.screens.taxiwheretogo.TaxiWhereToGoViewModel

/** Planning a taxi ride (where to go, when) through the screens' ViewModels, as the container builds them. */
@RunWith(RobolectricTestRunner::class)
class TaxiPlanningViewModelsTest {
    /**
     * The navigator is not followed; the tests read ViewModel state only.
     */
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val component get() = rule.component

    /**
     * Puts the form-encoded JSON under "argumentPlaceholder", where the ViewModels read their
     * arguments.
     */
    private fun argument(json: String) = SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(json, "utf-8")))

    /**
     * Polls for up to 20 seconds of real time, failing with "timed out" through check.
     */
    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            // Advances 50 ms of virtual time on the main looper, then sleeps briefly so work on
            // other threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /**
     * Mode 0 is passed as the ViewModel's argument; the tests below use it as is.
     */
    private fun whereToGo() = TaxiWhereToGoViewModel(argument("""{"mode":0}"""), component.apiClient,
        component.navigationController, component.apiService, component.accountRepository, component.locationObserver)

    @Test
    fun whereToGoSuggestsPlacesNearestTheRiderAfterTheTypingPauses() {
        // The Unconfined dispatcher runs the location publish on the calling thread without
        // waiting for a dispatcher.
        component.locationObserver.coroutineScope = Dispatchers.Unconfined
        component.locationObserver.publishLocation(Location("test").also { it.latitude = 52.51; it.longitude = 13.43 }, false)
        val viewModel = whereToGo()
        viewModel.getPlaceSuggestions("ba")
        // Two letters start no search at all: no suggestions and no searching flag.
        assertTrue(viewModel.suggestionsState.value.isEmpty())
        assertFalse(viewModel.isSearching.value)

        // A longer text; results come only once the typing pause has passed, hence the wait below.
        viewModel.getPlaceSuggestions("bahnhof ")
        awaitMain { viewModel.suggestionsState.value.isNotEmpty() }
        // Ostbahnhof lies nearer the published location than Hauptbahnhof, so it comes first.
        assertEquals(listOf("Berlin Ostbahnhof", "Berlin Hauptbahnhof"), viewModel.suggestionsState.value.map { it.name })
        assertEquals(2, viewModel.suggestionCountState.value)
        awaitMain { !viewModel.isSearching.value }
        // The same text again shows the kept answer at once.
        viewModel.suggestionsState.value = emptyList()
        // The text without its trailing space finds the kept answer, so the lookup evidently
        // ignores that space.
        viewModel.getPlaceSuggestions("bahnhof")
        assertEquals(2, viewModel.suggestionsState.value.size)
    }

    @Test
    fun whereToGoOpensTheRoutePanelAndClosesItOnAChoice() {
        val viewModel = whereToGo()
        val launcher = TaxiRouteLauncher()
        // Opening the panel hands the launcher its waypoints.
        viewModel.openWhereToGo(launcher)
        assertTrue(viewModel.isPanelOpen.value)
        // The route panel starts with two waypoints.
        assertEquals(2, launcher.waypoints.value!!.size)
        // Choosing a place closes the panel.
        launcher.selectPlace()
        assertFalse(viewModel.isPanelOpen.value)
    }

    @Test
    fun calendarStartsAtTheChosenDayOrTheNextTimeSlot() {
        val today = LocalDate.now()
        // Three days, today and the next two, as ISO date strings.
        val dates = (0..2).map { TaxiCalendarArgs.Day(today.plusDays(it.toLong()).toString()) }
        // Two times: the first and the last minute of the day.
        val times = listOf("00:00", "23:59").map { TaxiCalendarArgs.Time(it) }
        val adapter = com.squareup.moshi.Moshi.Builder().build().adapter(TaxiCalendarArgs::class.java)
        val chosen = TaxiCalendarViewModel(argument(adapter.toJson(TaxiCalendarArgs(true, dates, times, dates[2].date, "00:00"))),
            component.apiClient, component.navigationController)
        // The third day is chosen; the expected dateIndex is 3, one more than its list index.
        assertEquals(3, chosen.dateIndex.value)
        // "00:00" is the first time offered, so timeIndex is 0.
        assertEquals(0, chosen.timeIndex.value)

        val fresh = TaxiCalendarViewModel(argument(adapter.toJson(TaxiCalendarArgs(false, dates, times, null, null))),
            component.apiClient, component.navigationController)
        // With no chosen day the calendar starts at the first index.
        assertEquals(0, fresh.dateIndex.value)
        val now = Calendar.getInstance()
        val lastMinute = now.get(Calendar.HOUR_OF_DAY) == 23 && now.get(Calendar.MINUTE) >= 59
        // Before 23:59 the next slot is "23:59", index 1; at 23:59 or later the choice wraps to
        // "00:00", index 0.
        assertEquals(if (lastMinute) 0 else 1, fresh.timeIndex.value)
        // Offered by default: the next days and every quarter of an hour.
        assertEquals(96, TaxiCalendarArgs(false).times.size)
    }
}
