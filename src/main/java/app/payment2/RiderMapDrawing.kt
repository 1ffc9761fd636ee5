package app.payment2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.map.HomeMapEvent
import app.map.HomeViewModel
import app.map.LocationState
import app.sharing.map.MapViewModel
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import geo.ZonePolygon
import kotlinx.coroutines.flow.first
import mapconfig.MapConfig
import navigation.NavigationTarget
import onboarding.OnboardingStep
import permissions.LocationPermissionState
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.database.zone.ZoneEntity
import zones.ZoneEntityState
import zones.ZoneItem

/** Padding (dp) the camera keeps around bounds it is asked to show. */
private const val BOUNDS_PADDING_DP = 90

/** How often (ms) the location the rider is asked to turn on is wanted. */
private const val LOCATION_INTERVAL_MS = 10_000L

/**
 * The sharing map's drawing: zones, parkings, stations and vehicles on [cameraState]'s map, and
 * its taps (RideMapOverlays.renderRideScreen). A tap on a station selects it
 * ([onStationSelected]), on a zone selects the zone and its shape ([onZoneSelected]); neither
 * opens while the onboarding shows ([onboardingStep], until completed).
 */
@Composable
fun MapContent(
    cameraState: LocationState,
    viewModel: HomeViewModel,
    zones: List<ZoneItem>?,
    parkingPoints: List<*>?,
    showParkingPoints: Boolean,
    stationMarkers: List<*>?,
    showStations: Boolean,
    vehicles: List<SharingVehicle>?,
    settings: RiderSettings?,
    selectedVehicle: SharingVehicle?,
    groupRideVehicleIds: List<*>,
    mapViewModel: MapViewModel,
    onStationSelected: (Int) -> Unit,
    onZoneSelected: (Pair<ZoneEntity, ZonePolygon>) -> Unit,
    onboardingStep: OnboardingStep?,
) {
    val config = remember(onboardingStep) { MapConfig(onboardingStep == null || onboardingStep is OnboardingStep.Completed) }
    RideMapOverlays.renderRideScreen(
        cameraState,
        viewModel,
        zones.orEmpty().map { ZoneEntityState(it.zone, it.isAvailable) },
        parkingPoints.orEmpty(),
        showParkingPoints,
        stationMarkers.orEmpty(),
        showStations,
        vehicles.orEmpty(),
        settings,
        selectedVehicle,
        groupRideVehicleIds,
        mapViewModel,
        { (it as? Int)?.let(onStationSelected) },
        {
            @Suppress("UNCHECKED_CAST")
            onZoneSelected(it as Pair<ZoneEntity, ZonePolygon>)
        },
        config,
    )
}

/**
 * Carries out the sharing map's events ([HomeViewModel.mapEvents]) while [lifecycle] is started:
 * the camera centres on a point or fits bounds, directions open in a maps app, and the rider is
 * asked to turn the device's location on (the system's dialog, [resolutionLauncher]). Without the
 * location permission the camera first shows the service area: the first zone with a badge, else
 * the vehicles.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun handleMapEvents(
    viewModel: HomeViewModel,
    lifecycle: Lifecycle,
    resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>,
    cameraState: LocationState,
    locationPermission: LocationPermissionState,
    context: Context,
    onNavigate: (NavigationTarget) -> Unit,
    selectedVehicle: State<SharingVehicle?>,
    vehicles: State<List<SharingVehicle>?>,
    zones: State<List<ZoneItem>?>,
) {
    val map = cameraState.map ?: return
    val padding = (BOUNDS_PADDING_DP * context.resources.displayMetrics.density).toInt()
    if (!locationPermission.isGranted()) {
        val shown = snapshotFlow { zones.value }.first { it != null }
        val around = vehicles.value.orEmpty()
        if (!moveCameraToBadge(shown, cameraState) && around.isNotEmpty()) {
            val bounds = around.fold(LatLngBounds.builder()) { builder, vehicle -> builder.include(vehicle.coordinates.toLatLng()) }.build()
            MapGeometry.animateWithPadding(padding, map, bounds)
        }
    }
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.mapEvents.collect { event ->
            when (event) {
                is HomeMapEvent.CenterOn -> map.animateCamera(CameraUpdateFactory.newLatLngZoom(event.latLng, event.zoom))
                is HomeMapEvent.FitBounds -> MapGeometry.animateWithPadding(padding, map, event.bounds)
                is HomeMapEvent.OpenDirections -> {
                    val at = "${event.coordinates.latitude},${event.coordinates.longitude}"
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$at?q=$at")))
                    } catch (e: ActivityNotFoundException) {
                        // No maps app on the device: there is nothing to open the directions in.
                    }
                }
                HomeMapEvent.EnableLocation -> {
                    val request = LocationSettingsRequest.Builder()
                        .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL_MS).build())
                        .build()
                    LocationServices.getSettingsClient(context).checkLocationSettings(request).addOnFailureListener { error ->
                        if (error is ResolvableApiException) {
                            resolutionLauncher.launch(IntentSenderRequest.Builder(error.resolution).build())
                        }
                    }
                }
            }
        }
    }
}
