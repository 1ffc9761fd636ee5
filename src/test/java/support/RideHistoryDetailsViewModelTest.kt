/*
 * Loads one ride history entry through the details ViewModel built by the app's container and
 * renders it with the details screen. The ride is seeded in the backend history, and the model's
 * load state is awaited until it is either loaded or failed. The rendered texts are then read from
 * the semantics tree.
 */
package support

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ridehistory.details.RideHistoryDetailsScreen
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import iy.LoadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.app.ui.screens.ridehistorydetails.RideHistoryDetailsViewModel
import tormevan.rider.data.ridehistory.RideHistory

@RunWith(RobolectricTestRunner::class)
class RideHistoryDetailsViewModelTest {
    /**
     * A fresh container and backend are created for each test and closed afterwards.
     */
    private val app = AppContainer()

    @After
    fun stop() = app.close()

    private fun viewModel(rideId: Int, type: String) =
        app.viewModel<RideHistoryDetailsViewModel>(routeArguments("""{"rideId":$rideId,"type":"$type"}"""))

    @Test
    fun showsOneRideOfTheHistory() {
        app.backend.history.add(mapOf("id" to 7, "vehicleName" to "Taxi Comfort", "startedAt" to 0L, "endedAt" to 600_001L,
            "price" to 12.5, "currency" to "EUR", "rating" to null, "comment" to null, "type" to "TAXI").toMutableMap())
        val vm = viewModel(7, "TAXI")
        // Waiting for either outcome lets a failure end the wait early instead of running until
        // the deadline.
        val state = vm.awaitLatest(vm.detailsState) { it is LoadState.Loaded<*> || it is LoadState.Failed }
        val ride = (state as LoadState.Loaded<*>).value as RideHistory
        assertEquals("Taxi Comfort", ride.vehicleName)
        assertEquals(12.5, ride.price, 0.0)
        // 600,001 ms is ten minutes plus 1 ms, and it is shown as 11, so a partial minute counts
        // as a whole one.
        assertEquals(11, ride.durationMinutes)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { RideHistoryDetailsScreen(vm) }
        // Composition runs on the main looper, so the screen's texts appear only after settling.
        settle { "Duration: 11 min" in shownTexts(activity.window.decorView) }
        val texts = shownTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Vehicle: Taxi Comfort", "Duration: 11 min", "Price: 12.50 EUR")))
    }

    @Test
    fun aRideOfAnotherKindIsRefusedWithTheBackendsMessage() {
        app.backend.history.add(mapOf("id" to 3, "vehicleName" to "Scooter 101", "startedAt" to 0L, "endedAt" to 60_000L,
            "price" to 1.25, "currency" to "EUR", "rating" to null, "comment" to null).toMutableMap())
        // The seeded entry has no type and is requested as RENTAL, so the backend refuses it and
        // its message becomes the Failed state.
        val vm = viewModel(3, "RENTAL")
        val state = vm.awaitLatest(vm.detailsState) { it is LoadState.Loaded<*> || it is LoadState.Failed }
        assertEquals(LoadState.Failed("no such rental ride in the history"), state)
    }
}
