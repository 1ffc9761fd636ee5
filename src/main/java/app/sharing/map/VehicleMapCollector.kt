/*
 * Turns each emitted map event into a camera move or a forwarded result. A selection event
 * launches its pending intent. ValueHolder and ConnectionState pick a camera target through a
 * fallback chain: the selected vehicle when it does not centre on the user; the user's location,
 * fitted together with the closest vehicle; the selected vehicle; then bounds over the vehicle
 * list or the fallback list. Centre events move the camera directly, questionnaire and
 * ID-verification args go to onResult, and any other value is ignored.
 */
package app.sharing.map

import android.content.Context
import android.location.Location
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState
import app.payment2.BoundsFitter
import app.payment2.CameraUpdates
import app.payment2.LocationMapper
import app.payment2.MapGeometry
import app.payment2.RideEndMapper
import app.rider.ui2.BooleanProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs
import tormevan.rider.data.vehicle.SharingVehicle

class VehicleMapCollector(
    private val intentSenderLauncher: ManagedActivityResultLauncher<IntentSenderRequest, *>,
    private val mapController: E8.g_2,
    private val locationChecker: BooleanProvider,
    private val context: Context,
    private val onResult: (Any) -> Unit,
    private val selectedVehicle: MutableState<SharingVehicle?>,
    private val viewModel: RideRepository,
    private val vehicles: MutableState<*>,
    private val fallbackVehicles: MutableState<*>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
                when (value) {
                    is VehicleSelection -> {
                        // Sends the pending intent's sender with no fill-in intent and zero flag
                        // mask and values.
                        intentSenderLauncher.launch(
                            IntentSenderRequest(value.pendingIntent.getIntentSender(), null, 0, 0),
                            null
                        )
                    }
                    is ValueHolder, is ConnectionState -> {
                        val sv = selectedVehicle.value
                        // A selected vehicle with centerOnUser false wins over the user's location
                        // and every later step.
                        if (sv != null && !sv.centerOnUser) {
                            MapGeometry.moveTo(mapController, sv.coordinates.toLocation())
                            return
                        }
                        if (locationChecker.get()) {
                            // Waits at most 1000 ms for a location from AwaitVehicleRoute. A
                            // timeout yields null, so the chain falls through to the
                            // selected-vehicle and list steps.
                            val location = withTimeoutOrNull(1000L, AwaitVehicleRoute(viewModel))
                            if (location != null) {
                                val v = vehicles.value as List<SharingVehicle>?
                                if (sv == null && !v.isNullOrEmpty()) {
                                    val closest = v.minBy {
                                        // The provider name is only a label; the object exists
                                        // just so distanceTo can compare positions.
                                        val vehicleLocation = Location("tempLocation")
                                        vehicleLocation.longitude = it.coordinates.longitude
                                        vehicleLocation.latitude = it.coordinates.latitude
                                        vehicleLocation.distanceTo(location)
                                    }
                                    val builder = G8.j_2()
                                    builder.b(closest.coordinates.toLatLng())
                                    builder.b(LocationMapper.toLatLng(location))
                                    // The bounds hold exactly two points, the closest vehicle and
                                    // the user, with 60 dp of padding converted to pixels.
                                    try {
                                        mapController.c(CameraUpdates.forBounds(builder.a(), RideEndMapper.dpToPx(60.0f, context).toInt()))
                                    } catch (e: IllegalStateException) {
                                        // If the bounds update throws IllegalStateException, the
                                        // camera centres on the user at zoom 0 instead.
                                        mapController.c(CameraUpdates.forLatLngZoom(LocationMapper.toLatLng(location), 0.0f))
                                    }
                                } else {
                                    MapGeometry.moveTo(mapController, location)
                                }
                                return
                            }
                        }
                        // Reached when locationChecker returns false or no location arrived within
                        // the timeout.
                        if (sv != null) {
                            MapGeometry.moveTo(mapController, sv.coordinates.toLocation())
                            return
                        }
                        val allVehicles = vehicles.value as List<SharingVehicle>?
                        if (allVehicles.isNullOrEmpty()) {
                            // With no vehicles, the fallback list is fitted and its boolean result
                            // is ignored.
                            BoundsFitter.fit(fallbackVehicles.value as List<SharingVehicle>?, mapController)
                            return
                        }
                        // Above 500 vehicles, the fallback list is tried first, and the first 500
                        // are used only when that fit returns false. For example, 800 vehicles
                        // with a failed fit bound the first 500 in list order.
                        if (allVehicles.size > 500 && BoundsFitter.fit(fallbackVehicles.value as List<SharingVehicle>?, mapController)) {
                            return
                        }
                        // Fit the camera to at most the first 500 vehicles.
                        val builder = G8.j_2()
                        for (v in allVehicles.take(500)) {
                            builder.b(v.coordinates.toLatLng())
                        }
                        try {
                            // A tighter 24 dp padding is used here than the 60 dp of the two-point
                            // fit.
                            mapController.c(CameraUpdates.forBounds(builder.a(), RideEndMapper.dpToPx(24.0f, context).toInt()))
                        } catch (e: Exception) {
                            // Bounds could not be applied: try the list delivered within 2 s, else zoom to the first positioned vehicle.
                            val fitted = withTimeoutOrNull(2000L, DelayedVehicleUpdate(viewModel))
                            // Any exception lands here, not only IllegalStateException. A null
                            // result from the 2000 ms wait is passed to BoundsFitter.fit as is.
                            if (!BoundsFitter.fit(fitted as List<SharingVehicle>?, mapController)) {
                                // A vehicle whose latitude or longitude is exactly 0.0 counts as
                                // unpositioned and is skipped; if none qualifies, the camera stays
                                // where it is.
                                val firstWithLocation = allVehicles.firstOrNull { it.coordinates.latitude != 0.0 && it.coordinates.longitude != 0.0 }
                                if (firstWithLocation != null) {
                                    val currentZoom = mapController.d().b
                                    // The zoom never drops below 15: a current value of 12 becomes
                                    // 15, while 17 stays 17.
                                    val targetZoom = if (currentZoom > 15f) currentZoom else 15f
                                    mapController.c(CameraUpdates.forLatLngZoom(firstWithLocation.coordinates.toLatLng(), targetZoom))
                                }
                            }
                        }
                    }
                    is CenterLocation -> {
                        MapGeometry.moveTo(mapController, value.location)
                    }
                    is CenterBounds -> {
                        // Unlike the vehicle-list fit, this call is not wrapped, so an exception
                        // from the bounds update propagates out of emit.
                        mapController.c(CameraUpdates.forBounds(value.bounds, RideEndMapper.dpToPx(60.0f, context).toInt()))
                    }
                    is QuestionnaireArgs -> onResult(value)
                    is IdVerificationRequiredArgs -> onResult(value)
                    else -> {}
                }
    }
}
