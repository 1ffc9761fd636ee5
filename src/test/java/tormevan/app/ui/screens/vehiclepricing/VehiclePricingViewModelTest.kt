/*
 * Builds VehiclePricingViewModel from the application's component with JSON arguments and collects
 * one of its state flows on the main dispatcher. The main looper is pumped until the state leaves
 * its loading value. The tests then check the title, the description and the price groups built
 * from the backend replacement's vehicle, model and zone data. The pricingData flow and the
 * uiState flow each have their own loading and content types, so the helper is generic over the
 * flow and its loading value.
 */
package tormevan.app.ui.screens.vehiclepricing

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di2.DependencyFactory
import backend.ContainerBackend
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tormevan.app.features.RiderApplication
import vehicle.AddressService

@RunWith(RobolectricTestRunner::class)
class VehiclePricingViewModelTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)

    private fun viewModel(args: String): VehiclePricingViewModel {
        val component = (RuntimeEnvironment.getApplication() as RiderApplication).component
        return VehiclePricingViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to j1_2.f(args))),
            component.apiClient,
            component.sessionStore,
            DependencyFactory(component, 2, 0).get() as AddressService,
            component.navigationController,
        )
    }

    /** The flow's value once it leaves [loading] (or after [waitMillis]), collected as the sheet does. */
    private fun <T> collected(flow: kotlinx.coroutines.flow.StateFlow<T>, loading: T, waitMillis: Long = 10_000): T {
        // The collector keeps the flow active while the loop waits. It is cancelled before the
        // read, so the value returned is the state at that moment.
        val job = CoroutineScope(Dispatchers.Main).launch { flow.collect {} }
        val until = System.currentTimeMillis() + waitMillis
        // The loop compares by equality with the loading value, so any other state ends it. On
        // timeout the loading value itself is returned, which is what the refusal test relies on.
        while (flow.value == loading && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        job.cancel()
        return flow.value
    }

    private fun sheet(args: String, waitMillis: Long = 10_000): VehiclePricingUiState =
        collected(viewModel(args).pricingData, VehiclePricingUiState.Loading, waitMillis)

    @Test
    fun theVehiclesPricesForItsZoneReachTheSheet() {
        val state = sheet("""{"vehicleId":3,"vehicleModelId":3,"zoneId":1}""") as VehiclePricingUiState.Success
        assertEquals("Bike 201", state.title)
        assertEquals("Unlock: 0.50 EUR\nRiding: 0.15 EUR per minute\nRides may end in Mitte.", state.description)
        assertEquals("bike", state.vehicleTypeName)
    }

    @Test
    fun aRefusedRequestLeavesTheSheetLoading() {
        // Ids with nothing behind them should leave the sheet in Loading, so the wait is cut to
        // 1.5 s instead of running the full 10 s.
        assertEquals(VehiclePricingUiState.Loading, sheet("""{"vehicleId":99,"vehicleModelId":99}""", waitMillis = 1_500))
    }

    @Test
    fun thePriceGroupsAndTheZonesRuleReachThePricingSheet() {
        val state = collected(viewModel("""{"vehicleId":3,"vehicleModelId":3,"zoneId":1}""").uiState, vehiclepricing.VehiclePricingUiState.Loading) as vehiclepricing.VehiclePricingUiState.Content
        assertEquals(listOf("Unlock" to "0.50 EUR", "Riding" to "0.15 EUR / min"), state.groups.map { it.price.name to it.price.value })
        // groups[1] is the riding group. Its prices scale the per-minute rate: 0.15 × 30 gives
        // 4.50 for 30 min, and 0.15 × 60 gives 9.00 for 1 h.
        assertEquals(listOf("30 min" to "4.50 EUR", "1 h" to "9.00 EUR"), state.groups[1].prices.map { it.name to it.value })
        // The zone's rule lands in notice, and no warning is set.
        assertEquals("Rides may end in Mitte." to null, state.notice to state.warning)
    }
}
