package tormevan.app.ui.screens.home.taxi

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.map.LocationState
import app.map.choose.ChoosePlaceOnMapState
import app.nav.args.ArgumentDecoder
import app.nav.args.DecoderConfig
import app.ride.taxi.RideViewModel
import app.taxi.home.AddCommentEvent
import app.taxi.home.CalendarEvent
import app.taxi.network.TaxiRepository
import com.google.android.gms.maps.model.LatLng
import destinations.paymentMethodDestination
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import navigation.NavigationController
import payments.PaymentRepository
import retrofit2.HttpException
import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.rider.data.taxi.TaxiClassesBody
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import tormevan.rider.data.taxi.TaxiRequestRideResponseSuccess
import tormevan.rider.data.taxi.TaxiVehicle
import tormevan.rider.data.taxi.TaxiVehiclesBody
import tormevan.rider.data.taxi.TaxiVehiclesResponse
import tormevan.rider.data.taxi.VehiclePosition
import tormevan.rider.data.vehicle.SelectedPaymentMethod

/**
 * The request screen (taxiRequestRideRoute) of the route in its arguments: the taxi service's
 * offer for it (read into the taxi tab's RideViewModel), the payment method, the taxis around the
 * pick-up, and the request of the chosen class.
 */
public class RequestTaxiRideViewModel(
    private val navigator: NavigationController,
    savedState: SavedStateHandle,
    private val taxiRepository: TaxiRepository,
    private val paymentRepository: PaymentRepository,
) : ViewModel() {
    /**
     * Starts as null, before any request state has been set.
     */
    private val _requestState: MutableStateFlow<RequestTaxiRideViewState?> =
        MutableStateFlow(null)
    val requestState = _requestState.asStateFlow()

    val args: TaxiRequestRideArgs = ArgumentDecoder(DecoderConfig(0)).forClass(TaxiRequestRideArgs::class.java)
        .decode(URLDecoder.decode(savedState.get<String>("argumentPlaceholder")!!, "utf-8"))
    val mapState = ChoosePlaceOnMapState.MapHolder()
    val selectedPaymentMethod = MutableStateFlow<SelectedPaymentMethod?>(null)
    val promoCode = MutableStateFlow<String?>(null)
    val isLoading = MutableStateFlow(false)
    val isRequestEnabled = MutableStateFlow(false)
    val selectedClassId = MutableStateFlow<Int?>(null)
    val vehicles = MutableStateFlow<TaxiVehiclesResponse?>(null)
    val selectedVehicle = MutableStateFlow<TaxiVehicle?>(null)
    val isMapLoading = MutableStateFlow(true)
    /** The comment to the driver that the request carries (written by the comment screen). */
    var comment by mutableStateOf("")
    /** The sheet's asks for the comment and the calendar screens, which the taxi tab opens. */
    val tabEvents = Channel<Any>(Channel.BUFFERED)
    /** Requests answered, and those that the payment refused. */
    private val results = Channel<Result<TaxiRequestRideResponseSuccess>>(Channel.BUFFERED)
    private val refusals = Channel<Throwable>(Channel.BUFFERED)

    /** Reads the offer for the route into [viewModel] and the rider's payment methods. */
    fun init(viewModel: RideViewModel, scope: CoroutineScope) {
        viewModel.taxiClasses.value = null
        readOffer(viewModel, scope)
        scope.launch { runCatching { paymentRepository.refresh() } }
    }

    /** Reads the offer for the route at the schedule asked for (none: now) into [viewModel]. */
    private fun readOffer(viewModel: RideViewModel, scope: CoroutineScope) {
        val schedule = _requestState.value
        scope.launch {
            runCatching { taxiRepository.service.fetchClasses(TaxiClassesBody(args.places, schedule?.date?.value, schedule?.time?.value, promoCode.value != null)) }
                .onSuccess { viewModel.taxiClasses.value = it }
                .onFailure { viewModel.rideErrorState.value = it }
        }
    }

    /** The sheet's comment field: opens the comment screen with [comment] and the offer's limit. */
    fun onCommentClick(comment: String, offer: TaxiClassesResponseSuccess) {
        tabEvents.trySend(AddCommentEvent(comment, offer.commentLimit ?: 0))
    }

    /** The sheet's schedule: opens the calendar, to change a schedule already chosen or pick one. */
    fun onScheduleClick() {
        tabEvents.trySend(CalendarEvent(_requestState.value != null))
    }

    /** The calendar's choice ([schedule], none: now): the offer is read again for it. */
    fun onScheduleChange(schedule: RequestTaxiRideViewState?, viewModel: RideViewModel) {
        _requestState.value = schedule
        readOffer(viewModel, viewModelScope)
    }

    fun selectTaxiClass(classId: Int, viewModel: RideViewModel, scope: CoroutineScope) {
        selectedClassId.value = classId
        viewModel.onTaxiClassChange(viewModel.taxiClasses.value?.classes?.firstOrNull { it.id == classId })
    }

    /** A ride can be requested once it has an offer and a way to pay. */
    fun onPaymentMethodChange(method: SelectedPaymentMethod?, offer: TaxiClassesResponseSuccess?) {
        isRequestEnabled.value = method != null && offer != null
    }

    fun onPaymentMethodClick() {
        navigator.navigate(paymentMethodDestination(PaymentMethodArgs(serviceType = "TAXI")))
    }

    /** Follows the method rides are paid with, while [lifecycle] is started. */
    suspend fun collectPaymentUpdates(lifecycle: Lifecycle) = lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        paymentRepository.methods.collect { methods -> methods?.selectedPaymentMethod?.let { selectedPaymentMethod.value = it } }
    }

    /** Requests a ride of the class [classId] of the offer, paid with [method]. */
    fun onTaxiClassSelect(classId: Int, method: SelectedPaymentMethod?, promoCode: String?, viewModel: RideViewModel) {
        val taxiClass = viewModel.taxiClasses.value?.classes?.firstOrNull { it.id == classId } ?: return
        if (!isRequestEnabled.value || isLoading.value) return
        isLoading.value = true
        val schedule = _requestState.value
        viewModelScope.launch {
            runCatching { taxiRepository.service.requestRide(taxiClass.token, schedule?.date?.value, schedule?.time?.value, method?.id, comment.ifEmpty { null }) }
                .onSuccess { results.send(Result.success(it)) }
                .onFailure { if ((it as? HttpException)?.code() == 402) results.send(Result.failure(it)) else refusals.send(it) }
            isLoading.value = false
        }
    }

    /** Hands a refused request, other than for its payment, to the taxi tab, which shows it. */
    suspend fun collectEvents(lifecycle: Lifecycle, viewModel: RideViewModel) = lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        refusals.receiveAsFlow().collect { viewModel.rideErrorState.value = it }
    }

    /** A requested ride is followed by the taxi tab; a request the payment refused asks for another way to pay. */
    suspend fun collectRideResults(lifecycle: Lifecycle, viewModel: RideViewModel, onPaymentSelect: (SelectedPaymentMethod?) -> Unit) =
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            results.receiveAsFlow().collect { result ->
                result.onSuccess(viewModel::onRideRequested).onFailure { onPaymentSelect(selectedPaymentMethod.value) }
            }
        }

    /** Fits the camera to the route of [offer] (its places while it has none). */
    fun showRoute(context: Context, offer: TaxiClassesResponseSuccess?, map: LocationState?) {
        val route = offer?.route?.map { LatLng(it[0], it[1]) }.orEmpty()
        map?.onCameraEvent(context, route.ifEmpty { args.places.map { it.latLng() } })
    }

    /** Reads the taxis around the pick-up. */
    fun refreshVehicles() {
        val pickUp = args.places.first()
        viewModelScope.launch { runCatching { taxiRepository.service.fetchVehicles(TaxiVehiclesBody(pickUp.longitude, pickUp.latitude)) }.onSuccess { vehicles.value = it } }
    }

    fun onVehicleClick(vehicle: TaxiVehicle) {
        selectedVehicle.value = vehicle
    }

    /** A taxi drawn at [position]: it stays there until the next read. */
    fun onVehicleMove(vehicle: TaxiVehicle, position: LatLng) {
        vehicles.value = vehicles.value?.let { shown ->
            shown.copy(vehicles = shown.vehicles.map { if (it.id == vehicle.id) it.copy(position = VehiclePosition(position.latitude, position.longitude)) else it })
        }
    }

    fun onVehiclesShown() {
        selectedVehicle.value = selectedVehicle.value?.let { chosen -> vehicles.value?.vehicles?.firstOrNull { it.id == chosen.id } }
    }

    fun onMapLoadingChange(isLoading: Boolean) {
        isMapLoading.value = isLoading
    }

    /** The taxis are no longer shown: they are read again when shown next. */
    fun stopVehicleUpdates() {
        vehicles.value = null
    }
}
