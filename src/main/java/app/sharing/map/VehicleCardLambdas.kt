package app.sharing.map

import android.location.Location
import kotlin.coroutines.Continuation
import tormevan.rider.data.vehicle.SharingVehicle

/** The vehicle card's fetch starts: the card shows it is loading. */
class VehicleRefreshLambda(private val viewModel: MapViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.loadingState.value = true
    }
}

/** Loads the vehicle the card shows, as seen from where the rider is (null when unknown). */
class VehicleLocationLambda(
    private val viewModel: MapViewModel,
    private val vehicleId: Int,
    private val location: Location?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> SharingVehicle {
    override suspend fun invoke(): SharingVehicle =
        viewModel.settingsRepository.fetchVehicle(vehicleId, location?.latitude, location?.longitude)
}

/**
 * The loaded vehicle goes to the card (vehicleFlow); with [enabled] the card is refreshed in
 * place, else it opens anew.
 */
class VehicleStateLambda(
    private val viewModel: MapViewModel,
    @Suppress("UNUSED_PARAMETER") private val vehicleId: Int,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (SharingVehicle) -> Unit {
    override suspend fun invoke(vehicle: SharingVehicle) {
        viewModel.loadingState.value = false
        viewModel.refreshingState.value = false
        viewModel.vehicleEvents.send(if (enabled) VehicleCardEvent.Refreshed(vehicle) else VehicleCardEvent.Opened(vehicle))
    }
}

/** The fetch failed: the card stops loading and tells why. */
class VehicleErrorLambda(private val viewModel: MapViewModel, @Suppress("UNUSED_PARAMETER") variant: Int) :
    suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        viewModel.loadingState.value = false
        viewModel.refreshingState.value = false
        viewModel.vehicleEvents.send(VehicleCardEvent.Failed(error))
    }
}

/** Loading or refreshing: the card shows progress while either is on. */
class CombineLambda(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(loading: Boolean, refreshing: Boolean): Boolean = loading || refreshing
}

/** What the vehicle card is told. */
sealed class VehicleCardEvent {
    data class Opened(val vehicle: SharingVehicle) : VehicleCardEvent()

    data class Refreshed(val vehicle: SharingVehicle) : VehicleCardEvent()

    data class Failed(val error: Throwable) : VehicleCardEvent()
}
