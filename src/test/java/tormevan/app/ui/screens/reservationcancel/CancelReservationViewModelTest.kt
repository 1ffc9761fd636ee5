/*
 * Tests CancelReservationViewModel with the application's own component, without the
 * ContainerBackend rule. The first test sets a hold end 3 s ahead on SystemClock.elapsedRealtime
 * and advances the Robolectric main looper, which moves that clock too. Nothing is popped after
 * 2.9 s, and the pop command has arrived by 3.1 s. The second test starts a RiderBackend and
 * points the REST client at it through a system property, which is cleared in finally. It reserves
 * vehicle 1 and checks that cancelling clears the server's reservation and pops the sheet, while a
 * second cancel emits nothing.
 */
package tormevan.app.ui.screens.reservationcancel

import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import app.di2.DependencyFactory
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import app.reservation.cancelReservation
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tormevan.app.features.RiderApplication
import vehicle.AddressService

@RunWith(RobolectricTestRunner::class)
class CancelReservationViewModelTest {
    /** The sheet counts down to the hold's end on the elapsedRealtime clock, then closes itself. */
    @Test
    fun theSheetClosesWhenTheHoldRunsOut() {
        val component = (RuntimeEnvironment.getApplication() as RiderApplication).component
        val args = """{"cancelTimeRTC":${SystemClock.elapsedRealtime() + 3_000}}"""
        // The instance is not kept: constructing it is enough for the countdown to run, and its
        // only output is the pop sent through the navigation controller.
        CancelReservationViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to j1_2.f(args))),
            DependencyFactory(component, 2, 0).get() as AddressService,
            component.navigationController,
        )
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(2_900))
        // withTimeoutOrNull(100) turns a missing command into null, so the check does not block
        // forever on first().
        assertNull(runBlocking { withTimeoutOrNull(100) { component.navigationController.commands.first() } })
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(
            NavigationCommand.PopBackStack("cancelReservationRoute/{argumentPlaceholder}", true),
            runBlocking { component.navigationController.commands.first() },
        )
    }

    /** Confirming the dialog ends the reservation at the backend and closes it; with none to end, it stays. */
    @Test
    fun confirmingCancelsTheReservationAtTheBackend() {
        // start(0) lets the server bind any free port. url() then gives the address that the
        // property hands to the REST client.
        val server = backend.RiderBackend().start(0)
        System.setProperty(rest.RestClientBuilder.BACKEND_SETTING, server.url())
        try {
            val component = (RuntimeEnvironment.getApplication() as RiderApplication).component
            val vehicles = DependencyFactory(component, 2, 0).get() as AddressService
            val viewModel = CancelReservationViewModel(
                SavedStateHandle(mapOf("argumentPlaceholder" to j1_2.f("""{"cancelTimeRTC":${SystemClock.elapsedRealtime() + 600_000}}"""))),
                vehicles, component.navigationController,
            )
            // The hold here ends 600 s ahead, so the countdown cannot pop the sheet during the
            // test. Any pop seen must come from cancelReservation.
            runBlocking { vehicles.reserve(1) }
            runBlocking { viewModel.cancelReservation() }
            assertNull(server.reservation)
            assertEquals(
                NavigationCommand.PopBackStack("cancelReservationRoute/{argumentPlaceholder}", true),
                runBlocking { component.navigationController.commands.first() },
            )
            runBlocking { viewModel.cancelReservation() }
            // With no reservation left, the second cancel sends no pop, so the wait times out to
            // null.
            assertNull(runBlocking { withTimeoutOrNull(100) { component.navigationController.commands.first() } })
        } finally {
            System.clearProperty(rest.RestClientBuilder.BACKEND_SETTING)
            server.stop()
        }
    }
}
