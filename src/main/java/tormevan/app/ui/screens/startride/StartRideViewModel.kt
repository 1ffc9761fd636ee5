/*
 * Drives the start-ride screen. rideState maps the tutorial fetched for args.tutorialId into a
 * Loaded state, starting from Loading. startRide hands the backend call to
 * pricingRepository.execute and moves loading and error through its callbacks. Property
 * initializers and init blocks run in declaration order, so args is parsed before rideState or the
 * second init block reads it.
 */
package tormevan.app.ui.screens.startride

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.onesignal.z3_2
import com.squareup.moshi.Moshi

import account.AccountRepository

import tutorial.TutorialRepository

import vehicles.VehicleService

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import tormevan.app.location.RiderLocationObserver

import api.ApiClient

import repository.VehicleRepository

import navigation.NavigationController
import navigation.NavigationCommand

class StartRideViewModel(
    savedStateHandle: SavedStateHandle,
    rideDataSource: TutorialRepository,
    private val riderLocationObserverProperty: RiderLocationObserver,
    private val rideRepository: VehicleService,
    private val tripRepository: NavigationController,
    private val sessionRepository: ApiClient,
    private val pricingRepository: AccountRepository,
    private val paymentRepository: VehicleRepository
) : ViewModel() {

    val args: StartRideArgs

    init {
        val moshi: Moshi = Moshi.Builder()
            .build()

        // Parses the arguments the same way as the other screens: j1_2.d, then Moshi. A missing
        // key throws and so aborts construction.
        args =
            savedStateHandle.get<String>("argumentPlaceholder")?.let { params ->
                moshi.adapter(StartRideArgs::class.java).fromJson(j1_2.d(params)) as StartRideArgs
            } ?: throw Throwable("argumentPlaceholder not set")
    }

    /**
     * The tutorial is requested under the fixed "START" key; only its imageUrl reaches the screen.
     */
    val rideState: StateFlow<TutorialState> = rideDataSource.shortTutorial(args.tutorialId, "START")
        .map { shortTutorial -> TutorialState.Loaded(imageUrl = shortTutorial.imageUrl) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = TutorialState.Loading
        )

    private val loadingFlow = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingFlow.asStateFlow()

    /** The backend's refusal of the last unlock, null when there was none. */
    val error = MutableStateFlow<String?>(null)

    /**
     * Unlocks the vehicle: starts the ride at the backend where the rider stands. While it runs the
     * screen shows loading; once the ride runs the start screens close back to home, a refusal stays.
     */
    fun startRide() {
        // Drops taps while a start is already in flight; the flag is reset only in the two result
        // callbacks below.
        if (loadingFlow.value) return
        loadingFlow.value = true
        // Clears the previous refusal so a retry does not keep showing the old message.
        error.value = null
        // The action lambda starts the ride for args.vehicleId at the observer's current location
        // value. Both result callbacks clear loading first, so a later tap passes the guard. A
        // failure with no message still stores text through toString, so error is non-null after
        // any failure.
        pricingRepository.execute(viewModelScope, null,
            { sessionRepository.startRide(args.vehicleId, riderLocationObserverProperty.location.value) },
            { loadingFlow.value = false; tripRepository.navigate(NavigationCommand.PopBackStack("homeRoute", false)) },
            { loadingFlow.value = false; error.value = it.message ?: it.toString() })
    }

    init {
        // A rideType other than "SHARING" or "RENTAL" makes no call, because this when has no else
        // branch.
        when (args.rideType) {
            "SHARING" -> z3_2.e("share_short_tutorial")
            "RENTAL" -> z3_2.e("rent_short_tutorial")
        }
    }
}
