/*
 * Starts a ride through the ride API and shows only the end-ride destination in a NavHost inside
 * SecondActivity. It then publishes a position, taps End ride here, and checks the backend's ride
 * and wallet.
 */
package ride

import android.location.Location
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.ride.EndRideComposables
import backend.ContainerBackend
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import support.clickText
import support.settle
import support.shownTexts
import tormevan.app.features.SecondActivity

/** The end-ride screen of endRideRoute, its ViewModel from the activity's factory, ends the ride at the backend. */
@RunWith(RobolectricTestRunner::class)
class EndRideScreenTest {
    @get:Rule val rule = ContainerBackend()

    @Test
    fun theEndRideScreenEndsTheRideWhereTheRiderStands() {
        rule.backend.wallet["balance"] = 10.0
        val rides = rule.component.rideApiProvider.get() as RideApi
        val ride = runBlocking { rides.startRide(1, null, null) }.ride!!
        val activity = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        // The route's argument is URL-encoded JSON holding the ride's id. It is given as the
        // placeholder's default, since nothing navigates to this destination.
        val args = URLEncoder.encode("""{"tripId":${ride.id}}""", "utf-8")
        activity.setContent {
            NavHost(rememberNavController(), "endRideRoute/{argumentPlaceholder}") {
                composable("endRideRoute/{argumentPlaceholder}", listOf(navArgument("argumentPlaceholder") { defaultValue = args }),
                    content = EndRideComposables.INSTANCE)
            }
        }
        // Unconfined starts the observer's work in the calling thread, so the published position
        // is there before the screen settles.
        rule.component.locationObserver.coroutineScope = Dispatchers.Unconfined
        rule.component.locationObserver.publishLocation(Location("test").also { it.latitude = 52.5205; it.longitude = 13.4095 }, false)
        val decor = activity.window.decorView
        settle { "End ride here" in shownTexts(decor) }
        clickText(decor, "End ride here")
        // Ending the ride clears the backend's current ride.
        settle { rule.backend.ride == null }
        assertEquals(null, rule.backend.ride)
        // The balance is 10.00 less 1.25, the same charge as the short ride in RideApiTest.
        assertEquals(8.75, rule.backend.wallet["balance"] as Double, 0.001)
    }
}
