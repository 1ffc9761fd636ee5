/*
 * Decodes the vehicle and zone ids from the saved-state arguments and turns the pricing request
 * for them into state flows. pricingData is built in init and maps each response passed by
 * filterSuccess to a Success state. uiState decodes the arguments a second time and maps with
 * vehiclepricing.VehiclePricingUiState.of. Both flows start as Loading. onUiEvent sends close and
 * subscription events to the optional navigator.
 */
package tormevan.app.ui.screens.vehiclepricing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import repository.ApiClient as AppRepository
import tormevan.app.data.vehicle.VehiclePricingResponse
import vehicle.AddressService as VehicleService
import repository.SessionStore
import util.filterSuccess
import localization.Localization
import navigation.NavigationCommand
import navigation.NavigationController

/**
 * ViewModel for the Vehicle Pricing screen.
 */
class VehiclePricingViewModel(
    savedStateHandle: SavedStateHandle,
    val pricingRepository: AppRepository,
    val sessionStore: SessionStore,
    vehicleService: VehicleService,
    private val navigator: NavigationController? = null,
) : ViewModel() {
    /**
     * Assigned exactly once, in the init block below.
     */
    val pricingData: StateFlow<VehiclePricingUiState>

    /**
     * Initializers run in declaration order, so this block finishes before localization and
     * uiState are built.
     */
    init {
        val moshi = Moshi.Builder().build()
        val encoded = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        // A missing key throws a Throwable, and a null decode result fails on the non-null
        // assertion.
        val args = moshi.adapter(VehiclePricingArgs::class.java).fromJson(j1_2.d(encoded))!!

        // mapLatest cancels the mapping of an older response when a newer one arrives.
        // Descriptions are joined with newlines, so ["a", "b"] becomes "a\nb", and the == true
        // checks turn null flags into false. WhileSubscribed(5000) keeps the upstream running for
        // 5000 ms after the last collector leaves.
        pricingData =
            filterSuccess(
                vehicleService.getVehiclePricing(args.vehicleId, args.zoneId),
            ).mapLatest { response: VehiclePricingResponse ->
                VehiclePricingUiState.Success(
                    title = response.title,
                    description = response.descriptions.joinToString(separator = "\n"),
                    isPricePerKm = response.isPricePerKm == true,
                    isSingleKm = response.isSingleKm == true,
                    vehicleTypeName = response.vehicleTypeName,
                    imageUrl = response.imageUrl,
                    vehicleRating = response.vehicleRating,
                )
            }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), VehiclePricingUiState.Loading)
    }

    /** The screen's texts. */
    val localization = Localization()

    /** The pricing sheet: Loading until the backend answers, then the vehicle's price groups. */
    val uiState: StateFlow<vehiclepricing.VehiclePricingUiState> =
        Moshi.Builder().build().adapter(VehiclePricingArgs::class.java)
            .fromJson(j1_2.d(savedStateHandle.get<String>("argumentPlaceholder")!!))!!
            .let { args -> filterSuccess(vehicleService.getVehiclePricing(args.vehicleId, args.zoneId)) }
            .mapLatest { vehiclepricing.VehiclePricingUiState.of(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), vehiclepricing.VehiclePricingUiState.Loading)

    /** Closing leaves the sheet; the subscription button opens the subscriptions. */
    fun onUiEvent(event: vehiclepricing.VehiclePricingUiEvent) {
        // When navigator is null, neither event navigates.
        when (event) {
            vehiclepricing.VehiclePricingUiEvent.Close -> navigator?.navigate(NavigationCommand.Back)
            is vehiclepricing.VehiclePricingUiEvent.SubscriptionClicked ->
                navigator?.navigate(NavigationCommand.ToRoute("subscriptionsRoute/{argumentPlaceholder}"))
        }
    }
}
