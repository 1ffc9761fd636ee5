/*
 * Drives ReservationViewModel's reserve request against the backend replacement that the
 * ContainerBackend rule installs, and checks both outcomes. The reserve helper builds a view model
 * from the application component's singletons and starts the request through its requestRunner
 * with loading, success and failure callbacks. It then pumps the Robolectric main looper until the
 * job finishes or ten seconds pass. Each test reads the view model's state, the first command on
 * the shared navigator and the backend's vehicle records. The second test depends on order: the
 * first reservation's command is consumed before the refusal's command is read.
 */
package app.reservation

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.controller.ApplicationContext
import app.di2.DependencyFactory
import app.error.ErrorDialogHelper
import app.rider.nav.FlowCollector
import backend.ContainerBackend
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.AppNavigator
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tormevan.app.features.RiderApplication
import vehicle.AddressService

@RunWith(RobolectricTestRunner::class)
class ReservationViewModelTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val backend get() = rule.backend
    private val component = (RuntimeEnvironment.getApplication() as RiderApplication).component
    /**
     * This is the same navigator instance the view model receives, so the commands it emits can be
     * collected here with commands.first().
     */
    private val navigator = component.appNavigatorProvider.get() as AppNavigator

    /** Built with what SwitchingProvider's case 59 hands it; the reservation runs as the sheet's reserve action does. */
    private fun reserve(vehicleId: Int): ReservationViewModel {
        val viewModel = ReservationViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to j1_2.f("""{"vehicleId":$vehicleId,"vehicleCode":"10$vehicleId"}"""))),
            ApplicationContext(RuntimeEnvironment.getApplication()), navigator, component.locationObserver, FlowCollector(),
            DependencyFactory(component, 2, 0).get() as AddressService, ErrorDialogHelper(11, navigator),
        )
        // The callbacks are wired the same way on every call, so the outcome shows up both as
        // state (Reserved or Idle) and as a navigator command.
        val job = viewModel.requestRunner.launchRequest(
            viewModel.viewModelScope,
            onStart = { viewModel.showLoading() },
            request = { viewModel.reserve(null) },
            onSuccess = { viewModel.onReserved(it) },
            onError = { viewModel.onRequestFailed(it) },
        )
        // Polling with a ten second cap. idleFor advances the paused main looper so main-thread
        // continuations run, and the sleep gives work on other threads time. If the deadline
        // passes, the view model is returned unfinished and the caller's assertions fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test
    fun aReservedVehicleIsHeldForFifteenMinutesAndTheSheetCloses() {
        val before = System.currentTimeMillis()
        val held = reserve(1).state.value as ReservationState.Reserved
        // The hold end is bracketed by the times before and after reserve, each plus 15 * 60_000
        // ms, so the exact moment doesn't matter. For example, before = 1000 gives a lower bound
        // of 901000.
        assertTrue(held.reservedUntil in before + 15 * 60_000..System.currentTimeMillis() + 15 * 60_000)
        assertEquals(
            NavigationCommand.PopBackStack("reservationRoute/{argumentPlaceholder}", true),
            runBlocking { navigator.commands.first() },
        )
        assertEquals(true, backend.vehicles[0]["reserved"])
    }

    @Test
    fun aSecondReservationIsRefusedWithTheBackendsReason() {
        reserve(1)
        // Drains the first reservation's pop command so that the next first() sees the refusal's
        // dialog route.
        runBlocking { navigator.commands.first() }
        val refused = reserve(2)
        // A refused reservation leaves the state at Idle instead of Reserved.
        assertEquals(ReservationState.Idle, refused.state.value)
        val dialog = runBlocking { navigator.commands.first() } as NavigationCommand.ToRoute
        // The route itself is the assertion message, so a failure shows what was navigated to.
        assertTrue(dialog.route, dialog.route.startsWith("apiErrorRoute/") && "a vehicle is reserved already" in j1_2.d(dialog.route))
        assertEquals(false, backend.vehicles[1]["reserved"])
    }
}
