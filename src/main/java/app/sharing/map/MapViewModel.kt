/*
 * Holds the map screen's vehicle, loading and error state and drives navigation from it. Vehicle
 * loading is handed to the vehicle repository together with callbacks built around this view
 * model. Two boolean flags are exposed read-only and merged into one combined flow. The
 * more-actions screen gets its arguments serialized into the route. Ending a ride either navigates
 * at once or first keeps the arguments in a pending state until the rider answers the paid-parking
 * warning.
 */
package app.sharing.map

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.navigation.navOptions
import app.payment2.ChannelFactory
import app.rider.nav.FlowCollector
import tormevan.app.location.RiderLocationObserver as LocationObserver
import cache.CacheStore
import prefs.PreferenceStorage as PreferenceStore
import navigation.NavigationController
import navigation.AppNavigator
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs
import tormevan.app.ui.screens.endride.EndRideArgs
import destinations.routeWithArgs
import vehicle.AddressService
import Cd.A_2
import Cd.a
import Cd.d
import Cd.D_2
import ui.B
import B4.k_2

public class MapViewModel(
    public val navigator: AppNavigator,
    public val vehicleRepository: FlowCollector,
    public val locationProvider: LocationObserver,
    public val settingsRepository: AddressService,
    public val preferenceStore: PreferenceStore,
    public val cacheStore: CacheStore,
    public val parkingSource: NavigationController
) : ViewModel() {

    public val vehicleEvents = ChannelFactory.createChannel(-2, 0, 6)
    public val vehicleFlow = B(vehicleEvents)

    /**
     * Writable by any holder of the view model; loadingFlow exposes the same value read-only.
     */
    @JvmField public val loadingState = MutableStateFlow(false)
    public val loadingFlow = loadingState.asStateFlow()

    @JvmField public val refreshingState = MutableStateFlow(false)
    public val refreshingFlow = refreshingState.asStateFlow()

    /**
     * Recomputed from both flags; CombineLambda decides how the loading and refreshing values are
     * merged.
     */
    public val combinedState = k_2(loadingFlow, refreshingFlow, CombineLambda(3, null), 1)

    public val errorState = MutableStateFlow(null)
    public val errorFlow = errorState.asStateFlow()

    public fun fetchVehicles(scope: CoroutineScope, vehicleId: Int, enabled: Boolean) {
        // The location is read once here, so the request carries the position at call time and
        // later updates do not reach it.
        val value = locationProvider.location.value
        val refreshLambda = VehicleRefreshLambda(this, null)
        val locationLambda = VehicleLocationLambda(this, vehicleId, value, null)
        val stateLambda = VehicleStateLambda(this, vehicleId, enabled, null)
        val errorLambda = VehicleErrorLambda(this, 0)
        vehicleRepository.launchRequest(scope, refreshLambda, locationLambda, stateLambda, onError = errorLambda)
    }

    public fun navigateToMoreVehicleActions(args: MoreVehicleActionsArgs) {
        // Escaping "%" before "+" keeps the "%" of each new "%2B" from being escaped again: "a+b"
        // becomes "a%2Bb", then "a%252Bb" after URLEncoder.
        val decoderConfig = A_2(0)
        // "%" and "+" are escaped first so they survive the URL encoding of the serialized arguments
        val route = "moreVehicleActionsRoute/{argumentPlaceholder}".replace(
            "{argumentPlaceholder}",
            URLEncoder.encode(
                D_2(decoderConfig).a(MoreVehicleActionsArgs::class.java).d(args)
                    .replace("%", "%25", false)
                    .replace("+", "%2B", false),
                "utf-8"
            ),
            false
        )
        // launchSingleTop keeps a second copy of the screen from being stacked when it is already
        // on top.
        val options = navOptions { launchSingleTop = true }
        navigator.navigate(route, options)
    }

    private val _endRideArgs = MutableStateFlow<EndRideArgs?>(null)

    /** The ride to end while the paid-parking warning waits for the rider's answer; null without one. */
    public val endRideArgs = _endRideArgs.asStateFlow()

    /** Ends the ride of [args]: at once, or, inside a paid parking zone, once the rider confirms the warning. */
    public fun onEndRideClick(args: EndRideArgs, inPaidParkingZone: Boolean) {
        if (inPaidParkingZone) _endRideArgs.value = args else openEndRide(args)
    }

    /** The rider's answer to the paid-parking warning: true ends the ride there. */
    public fun onPaidParkingWarningResult(confirmed: Boolean) {
        // Returns when nothing is pending, so a repeated answer does nothing.
        val args = _endRideArgs.value ?: return
        // Cleared before navigating, so the warning closes whether or not the ride ends.
        _endRideArgs.value = null
        if (confirmed) openEndRide(args)
    }

    private fun openEndRide(args: EndRideArgs) =
        navigator.navigate(routeWithArgs("endRideRoute/{argumentPlaceholder}", EndRideArgs::class.java, args))
}
