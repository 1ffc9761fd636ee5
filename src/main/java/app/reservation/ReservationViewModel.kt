package app.reservation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.controller.ApplicationContext
import app.error.ErrorDialogHelper
import app.rider.nav.FlowCollector
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import navigation.AppNavigator
import navigation.NavigationCommand
import tormevan.app.location.RiderLocationObserver
import tormevan.app.ui.screens.reservation.ReservationArgs
import tormevan.rider.data.vehicle.ReservedVehicleResponse
import vehicle.AddressService

/**
 * The reservation sheet (reservationRoute): reserving the vehicle of [args] holds it for the rider
 * for a while; the sheet closes once it is held, and a refusal opens the API error dialog.
 */
class ReservationViewModel(
    savedStateHandle: SavedStateHandle,
    val appContext: ApplicationContext,
    val navigator: AppNavigator,
    val locationProvider: RiderLocationObserver,
    val requestRunner: FlowCollector,
    val vehicleRepository: AddressService,
    val errorHelper: ErrorDialogHelper,
) : ViewModel() {
    val args: ReservationArgs = run {
        val encoded = savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set")
        Moshi.Builder().build().adapter(ReservationArgs::class.java).fromJson(j1_2.d(encoded))!!
    }

    private val _state = MutableStateFlow<ReservationState>(ReservationState.Idle)
    val state = _state.asStateFlow()

    fun showLoading() {
        _state.value = ReservationState.Loading
    }

    /** Reserves the vehicle. The rider's position is not asked for by the reservation endpoint. */
    suspend fun reserve(@Suppress("UNUSED_PARAMETER") position: LatLng?): ReservedVehicleResponse =
        vehicleRepository.reserve(args.vehicleId)

    fun onReserved(response: ReservedVehicleResponse) {
        _state.value = ReservationState.Reserved(checkNotNull(response.reservedUntil))
        navigator.navigate(NavigationCommand.PopBackStack("reservationRoute/{argumentPlaceholder}", true))
    }

    fun onRequestFailed(error: Throwable) {
        _state.value = ReservationState.Idle
        errorHelper.show(error)
    }
}

/** The sheet: nothing asked yet, waiting for the backend, or the vehicle held until reservedUntil (epoch ms). */
sealed class ReservationState {
    object Idle : ReservationState()

    object Loading : ReservationState()

    data class Reserved(val reservedUntil: Long) : ReservationState()
}
