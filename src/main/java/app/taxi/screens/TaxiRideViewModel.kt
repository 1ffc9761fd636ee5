/*
 * View model for the ride screen. It decodes its TaxiRideArgs once at construction from the
 * URL-encoded saved-state entry argumentPlaceholder. It uses the navigator held in rideRepository
 * to open the driver info route with the current ride id.
 */
package app.taxi.screens

import Cd.A_2
import Cd.D_2; import Cd.a; import Cd.b
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.location.LocationObserver
import app.map.zone.RateRepository
import app.navigation.AppNavigator
import app.nav.args.RouteArgs
import java.net.URLDecoder
import tormevan.app.ui.screens.home.taxi.ride.TaxiRideArgs
import tormevan.app.ui.screens.taxidriverinfo.NorriRiaInfoArgs

class TaxiRideViewModel(
    savedStateHandle: SavedStateHandle,
    val rideRepository: AppNavigator,
    val rateRepository: RateRepository,
    val paymentRepository: LocationObserver
) : ViewModel() {

    val args: TaxiRideArgs? = run {
        val decoder = D_2(A_2(0))
        val encoded = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val json = URLDecoder.decode(encoded, "utf-8")
        decoder.a(TaxiRideArgs::class.java).b(json) as TaxiRideArgs?
    }

    /** Opens the driver's info (norriRiaInfoRoute): the operator of the fleet the driver drives for. */
    fun onDriverInfoClick(fleetId: Int) {
        // args!! throws if decoding produced null; the route is opened with SINGLE_TOP, and its
        // NorriRiaInfoArgs hold the ride id and the given fleetId.
        rideRepository.navigate(RouteArgs.route("norriRiaInfoRoute/{argumentPlaceholder}", NorriRiaInfoArgs(args!!.rideId, fleetId)), RouteArgs.SINGLE_TOP)
    }
}
