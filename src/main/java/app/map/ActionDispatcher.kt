/*
 * Packs many small UI actions into one callable object: an integer kind picks which branch of
 * invoke runs, and the untyped receiver and extra slots carry that branch's inputs, cast to
 * concrete types only when invoked. Branches handle saved-state navigation results for rental and
 * sharing screens, debounced and one-shot clicks, opening links, and rent, taxi and verification
 * requests launched through each view model's request runner. Others recentre or zoom the map from
 * the tracked location, forward ids to callbacks, send a Stripe HTTPS request, or delegate to
 * Intercom helpers. No state is kept between calls except inside the passed objects.
 */
package app.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.SystemClock
import android.view.Window
import androidx.lifecycle.v0_2
import app.ride.taxi.RideViewModel
import app.rider.ui2.BooleanProvider
import app.taxi.ui.SendTaxiRequestLambda
import app.taxi.ui.TaxiMapLambda
import app.taxi.ui.TaxiMapStateContinuation
import app.taxi.ui.TaxiStatusLambda
import app.taxi.ui.TaxiViewModel
import app.taxi.ui.WhereToClickLambda
import app.ui.booking.BookingExtendedRoute
import cars.CarListResult
import app.bank.TaskDispatcher
import androidx.compose.runtime.MutableState as e0_2
import app.ride.EndRideResult
import io.intercom.android.sdk.blocks.ConversationRatingCard
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt
import java.io.IOException
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import link.LinkViewModel
import app.intercom.compose.ServiceMenuState
import placepicker.ChoosePlaceOnMapState
import rent.RentRequest
import rent.RentRequestStart
import rent.RentRequestSuccess
import app.map.rental.RentViewModel
import app.map.rental.RentalDates
import app.map.rental.RideLambda
import kotlinx.coroutines.flow.FlowCollector
import tormevan.core.data.map.Coordinates
import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.taxi.PlaceSuggestion
import tormevan.rider.data.taxi.ScheduledRide
import tormevan.rider.data.taxi.TaxiClass
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.data.vehicle.Station
import schedule.ScheduleEvent
import app.sharing.map.SharingViewModel
import app.sharing.map.VehicleViewModelAction
import startride.StartRideError
import ui.O0_2
import verification.VerificationLambda
import verification.VerificationStartLambda
import verification.VerificationViewModel
import app.payment.actions.StartVerificationLambda
import verify.VerificationResultLambda
import app.payment2.M4_2
import app.payment2.N4_2
import app.payment2.b5_2
import app.ride.routes.K3_2

/**
 * kind is fixed at construction and selects one branch of invoke; receiver and extra mean
 * something different for each kind, so a mismatched pair is only caught when invoke casts it and
 * throws ClassCastException.
 */
class ActionDispatcher(
    val kind: Int,
    val receiver: Any?,
    val extra: Any?
) : fi.a_2 {

    /**
     * Builds a kind 13 dispatcher; the provider is queried when invoke runs, not here, so it
     * reports the value current at that moment.
     */
    constructor(rideViewModel: RideViewModel, booleanProvider: BooleanProvider) : this(13, booleanProvider, rideViewModel)

    /**
     * Most branches yield Unit, kind 21 yields the parsed response, and any kind not listed,
     * including negatives, falls to the last branch.
     */
    override operator fun invoke(): Any = when (kind) {
        0 -> {
            val nav = this.receiver as l4.A_2
            val currentRoute = nav.b.i()
            val viewModel = this.extra as RideViewModel
            // Route patterns are tested in order with K3_2.b and only the first match is acted on;
            // a null currentRoute skips both, leaving navigation and view model untouched.
            if (currentRoute != null && K3_2.b(currentRoute, "taxiChoosePlaceOnMapRoute/{argumentPlaceholder}")) {
                l4.A_2.i(nav, "taxiChoosePlaceOnMapRoute/{argumentPlaceholder}", true)
                viewModel.onLeaveRoute()
            } else if (currentRoute != null && K3_2.b(currentRoute, "taxiRequestRideRoute/{argumentPlaceholder}")) {
                l4.A_2.i(nav, "taxiRequestRideRoute/{argumentPlaceholder}", true)
                viewModel.onLeaveRoute()
                viewModel.rideRequestState.o(null)
            }
            Unit
        }
        1 -> {
            // Ignores clicks that come within 250 ms of the last accepted one
            val it = this.receiver as ServiceMenuState
            val callback = this.extra as fi.a_2

            // Example: with lastClickTime 1000 and the clock at 1200, 1250 is not below 1200 so
            // the click is dropped; exactly 1250 is dropped too, while at 1300 it passes and
            // lastClickTime is set from a fresh clock read.
            if (it.lastClickTime + 250 < SystemClock.elapsedRealtime()) {
                it.lastClickTime = SystemClock.elapsedRealtime()
                callback.invoke()
            }
            Unit
        }
        2 -> {
            val it = this.receiver as LinkViewModel
            val context = this.extra as Context
            val intent = Intent("android.intent.action.VIEW")
            intent.setData(Uri.parse(it.link.url))
            // NEW_TASK is needed because context may be any Context, and starting an activity from
            // a non-Activity context without it throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            Unit
        }
        3 -> {
            // Four saved-state keys are checked in a fixed order on every call; each non-null
            // value is cast to its expected type, so a value of another type throws here.
            val savedStateHandle = (this.extra as l4.k_2).a()
            val viewModel = this.receiver as RentViewModel
            val obj = savedStateHandle.a("BookingExtendedCalendarResult")
            if (obj != null) {
                obj as BookingExtendedRoute
                // Any BookingExtendedRoute result just triggers bookingsRefresh.c; the key is then
                // passed to c with null, like every handled key in this branch.
                viewModel.bookingsRefresh.c()
                savedStateHandle.c(null, "BookingExtendedCalendarResult")
            }
            val obj2 = savedStateHandle.a("StartRideNavigationResultError")
            if (obj2 != null) {
                val res2 = obj2 as StartRideError
                // Only the rental_ended code finishes the rental, but the error key is passed to c
                // for every code.
                if (res2.code == "rental_ended") {
                    viewModel.finishRental()
                }
                savedStateHandle.c(null, "StartRideNavigationResultError")
            }
            val obj3 = savedStateHandle.a("CarListNavigationResult")
            if (obj3 != null) {
                val res3 = obj3 as CarListResult
                viewModel.availableBookingState.o(res3.booking)
                viewModel.paymentMethodState.o(res3.booking.selectedPaymentMethod)
                // Selected and initial car ids both get the same carId, and the start and end
                // dates are combined into one RentalDates.
                viewModel.selectedCarIdState.p(null, res3.carId)
                viewModel.initialCarIdState.p(null, res3.carId)
                val obj5 = res3.startDate
                val obj6 = res3.endDate
                viewModel.rentalDatesState.p(null, RentalDates(obj5, obj6))
                savedStateHandle.c(null, "CarListNavigationResult")
            }
            val obj7 = savedStateHandle.a("EndRideNavigationResult")
            if (obj7 != null) {
                val endRideResult = obj7 as EndRideResult
                // Only rental results are consumed; others stay for another screen
                if (endRideResult.rideType == "RENTAL") {
                    viewModel.finishRental()
                    savedStateHandle.c(null, "EndRideNavigationResult")
                }
            }
            Unit
        }
        4 -> {
            val viewModel = this.receiver as RentViewModel
            // Resets the selected car inside a nested mutable snapshot and applies it
            val snapshot = (O0.o_2.k() as? O0.e_2)?.D(null, null)
                ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
            // If selectCar throws, snapshot.c runs and the error propagates, so x4.b_2.k is
            // reached only after a successful change; O0.i_2.q in the inner finally runs on both
            // paths with the value saved from j.
            try {
                val previous = snapshot.j()
                try {
                    viewModel.selectCar(-1)
                } finally {
                    O0.i_2.q(previous)
                }
            } catch (e: Throwable) {
                snapshot.c()
                throw e
            }
            x4.b_2.k(snapshot)

            // These values are read after the snapshot step, so the request sees the state left by
            // selectCar(-1) rather than the earlier selection.
            val selectedCarId = viewModel.selectedCarId.value as Int?
            val initialCarId = viewModel.initialCarId.value as Int?
            val rentalDates = viewModel.rentalDates.value as RentalDates?

            val flowCollector = RentRequestStart(viewModel, null)
            val control1 = RentRequest(null, rentalDates, viewModel, selectedCarId, initialCarId)
            val control0 = RentRequestSuccess(null, rentalDates, viewModel, selectedCarId, initialCarId)
            val onErrorLambda = RideLambda(viewModel, 5)
            // The dates and both car ids are captured once here and shared by the start and
            // success handlers; RideLambda kind 5 is passed as onComplete.
            viewModel.requestRunner.launch(this.extra as ri.z_2, flowCollector, control1, control0, onComplete = onErrorLambda)
            Unit
        }
        5 -> {
            val endRideResultHandler = (this.extra as l4.k_2).a()
            val vehicleVM = (this.receiver as SharingViewModel)

            // VehicleViewModelAction kind 2 receives any EndRideNavigationResult as is, with no
            // cast or ride-type check, unlike the rental branch.
            val pricingError = VehicleViewModelAction(vehicleVM, 2)

            val endRideResult = endRideResultHandler.a("EndRideNavigationResult")
            if (endRideResult != null) {
                pricingError.invoke(endRideResult)
                endRideResultHandler.c(null, "EndRideNavigationResult")
            }
            val pricingErrorResult = endRideResultHandler.a("StartRideNavigationResultError")
            if (pricingErrorResult != null) {
                val errorResult = pricingErrorResult as StartRideError
                // Only pricing_pkg_not_applies reselects the error's vehicleId; every
                // StartRideError key is still passed to c.
                if (errorResult.code == "pricing_pkg_not_applies") {
                    vehicleVM.selectVehicle(errorResult.vehicleId)
                }
                endRideResultHandler.c(null, "StartRideNavigationResultError")
            }
            Unit
        }
        6 -> {
            val coordinate = (this.extra as Station).coordinates
            (this.receiver as Function1<Coordinates, Unit>).invoke(coordinate)
            Unit
        }
        7 -> {
            val vehicle = (this.extra as SharingVehicle).id
            (this.receiver as SharingViewModel).selectVehicle(vehicle)
            Unit
        }
        8 -> {
            val amount = (this.extra as Subscription).id
            (this.receiver as Function1<Int?, Unit>).invoke(amount)
            Unit
        }
        9 -> {
            // Reads the state's value at invoke time, casts it to Wf.a_2 and wraps its a field in
            // Wf.d_2 for the receiver's g; a null value throws on the cast.
            val result = ((this.extra as e0_2<*>).value as Wf.a_2).a
            val event = Wf.d_2(result)
            (this.receiver as Wf.C_2).g(event)
            Unit
        }
        10 -> {
            val symbolPrefix = this.extra as We.n_2
            val args = this.receiver as Zf.d_2
            val launcher = b5_2.c(args, symbolPrefix)
            val handler = Mf.f_2(launcher)
            val observer = args.e1
            // The handler is handed to observer.e only while observer.e.get() returns false;
            // otherwise the call does nothing.
            if (!observer.e.get()) {
                observer.e(handler)
            }
            Unit
        }
        11 -> {
            val mutableState = this.extra as e0_2<Boolean>
            val currentValue = mutableState.value
            // Example: the first call with false runs s and stores true; a second call sees true
            // and skips s. The state is written true on both paths.
            if (!currentValue) {
                (this.receiver as Of.u_2).s.invoke()
            }
            mutableState.value = true
            Unit
        }
        12 -> {
            val isLoading = this.receiver as e0_2<Boolean>
            // The loading flag is cleared before the callback runs, so anything the callback
            // triggers already sees it false.
            isLoading.value = false
            val callback = this.extra as Wf.c0_2
            callback.c(Wf.j2_2.a)
            Unit
        }
        13 -> {
            val shouldReview = (this.receiver as BooleanProvider).get()
            val viewModel = this.extra as RideViewModel
            viewModel.completeRide(shouldReview, true)
            Unit
        }
        14 -> {
            val form = this.receiver as ChoosePlaceOnMapState
            val location = (form.locationRepository.tracker.location as O0_2).value as Location?
            if (location != null) {
                val mapState = (this.extra as e0_2<*>).value as E8.g_2?
                if (mapState != null) {
                    // Example for the zoom passed to b5_2.e: 12 becomes 15, 15 stays 15 and 17.5
                    // stays 17.5. A null location or null map state leaves the map as it is.
                    val berth = M4_2.h(location)
                    // Zoom in to at least level 15
                    mapState.g(b5_2.e(berth, mapState.d().b.takeIf { it > 15.0f } ?: 15.0f))
                }
            }
            Unit
        }
        15 -> {
            val result = (this.extra as Ve.g_2).a
            val manager = this.receiver as Yf.q_2
            val event = Yf.J_2(result)
            manager.b(event)
            Unit
        }
        16 -> {
            val mutableState = this.extra as e0_2<Boolean>
            // One-shot: Yf.S_2.a is sent only while the flag is false, and the flag is set true
            // inside the branch, so later calls do nothing until something sets it false again.
            if (!mutableState.value) {
                val transactionEvent = Yf.S_2.a
                (this.receiver as Yf.r_2).a(transactionEvent)
                mutableState.value = true
            }
            Unit
        }
        17 -> {
            val obj = (this.extra as RideViewModel)
            val task = TaskDispatcher(28, obj)
            val vm = (this.receiver as TaxiViewModel)
            val currentLocation = (vm.locationRepository.tracker.location as O0_2).value as Location?

            if (currentLocation == null) {
                ri.B_2.A(v0_2.i(vm), null, 0, SendTaxiRequestLambda(vm, null), 3)
            } else {
                val coroutineScope = v0_2.i(vm)
                val flow = vm.requestRunner
                val stateHolder = TaxiMapStateContinuation(vm, null)
                val end = currentLocation
                val callback = WhereToClickLambda(vm, end, null)
                val obs = TaxiStatusLambda(task, vm, null)
                val errorHandler = TaxiMapLambda(vm, 2)
                flow.launch(coroutineScope, stateHolder, callback, obs, onComplete = errorHandler)
            }
            Unit
        }
        18 -> {
            val vm = (this.receiver as TaxiViewModel)
            val location = (vm.locationRepository.tracker.location as O0_2).value as Location?
            if (location != null) {
                val locationState = (this.extra as e0_2<*>).value as E8.g_2?
                if (locationState != null) {
                    // Both the tracked location and the state value must be non-null; otherwise
                    // nothing happens.
                    N4_2.b(locationState, location)
                }
            }
            Unit
        }
        19 -> {
            val totalPayment = (this.receiver as TaxiClass).id
            (this.extra as E0.k0_2).g(totalPayment)
            Unit
        }
        20 -> {
            // Example: scheduledData null, or available false or null, gives ScheduleEvent(true);
            // available true gives ScheduleEvent(false).
            val sharing = (this.receiver as TaxiClassesResponseSuccess).scheduledData?.available ?: false
            (this.extra as Function1<ScheduleEvent, Unit>).invoke(ScheduleEvent(!sharing))
            Unit
        }
        21 -> {
            val client = this.receiver as Ii.B_2
            client.b as be.n_2
            val configure = be.m_2(0)
            val request = this.extra as be.O_2
            // The URL string and the id used in error reports both come from request.f(); be.m_2
            // kind 0 is applied to the connection before be.L_2 wraps it.
            val connection = URL(request.f()).openConnection() as HttpsURLConnection
            configure.invoke(connection, request)
            val response = be.L_2(connection)

            val requestId = request.f()
            val logger = client.f as Td.b_2
            // A successful response is logged through logger.e and becomes the result of invoke.
            val result = runCatching {
                response.a().also { logger.e(it.toString()) }
            }
            val error = result.exceptionOrNull()
            if (error == null) {
                result.getOrThrow()
            } else {
                logger.c("Exception while making Stripe API request", error)
                // IOExceptions are wrapped with the request id by x8.a0_2.e before rethrow; any
                // other error is rethrown unchanged, and both are logged first.
                throw if (error is IOException) x8.a0_2.e(error, requestId) else error
            }
        }
        22 -> {
            val totalPayment = (this.extra as ScheduledRide).id
            (this.receiver as Function1<Int?, Unit>).invoke(totalPayment)
        }
        23 -> {
            val currentState = (this.receiver as VerificationViewModel)
            val coroutineScope = v0_2.i(currentState)
            val srr = currentState.arguments.id
            // The start request is built from the repository and arguments.id; VerificationLambda
            // kind 0 goes into the success handler along with the activity, and kind 1 runs as
            // onComplete.
            val flow = VerificationStartLambda(currentState, null)
            val errorHandler = VerificationLambda(currentState, 0)
            val callback = VerificationLambda(currentState, 1)
            val activity = this.extra as Activity
            val holder = currentState.repository
            val request = StartVerificationLambda(holder, srr, null)
            val onSuccess = VerificationResultLambda(activity, errorHandler, null)
            (holder.requestRunner as FlowCollector).launch(coroutineScope, flow, request, onSuccess, onComplete = callback)
            Unit
        }
        24 -> {
            val place = (this.extra as PlaceSuggestion)
            (this.receiver as Function1<PlaceSuggestion, Unit>).invoke(place)
            Unit
        }
        25 -> {
            // Kinds 25 to 28 and the fallback only cast their two slots and hand them to Intercom
            // helpers.
            ConversationRatingCard.a(this.receiver as ConversationRatingCard, this.extra as Context)
        }
        26 -> {
            ArticleResultRowComponentKt.a(this.receiver as Function1<ArticleSearchResultRow.ArticleResultRow, Unit>, this.extra as ArticleSearchResultRow.ArticleResultRow)
        }
        27 -> {
            ArticleRowComponentKt.c(this.receiver as Function1<CollectionDetailsRow.ArticleRow, Unit>, this.extra as CollectionDetailsRow.ArticleRow)
        }
        28 -> {
            CollectionRowComponentKt.a(this.receiver as Function1<CollectionRowData, Unit>, this.extra as CollectionRowData)
        }
        else -> HomeScreenKt.c(this.receiver as Window, this.extra as e0_2<Boolean>)
    }

}
