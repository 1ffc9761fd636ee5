package app.payment2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.map.HomeViewModel
import app.map.LocationState
import app.sharing.map.CenterLatLngBounds
import app.sharing.map.CenterLocation
import app.sharing.map.LocationSettingsPendingIntentCenterUser
import app.sharing.map.MapViewModel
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

/** Padding (dp) the camera keeps around bounds it is asked to show. */
private const val BOUNDS_PADDING_DP = 90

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
    zones: List<ZoneEntityState>?,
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
        zones.orEmpty(),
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
 * a location-settings resolution is launched ([resolutionLauncher]), the camera centres on a
 * location (unless a vehicle is selected, whose card stays in view) or fits bounds, a navigation
 * target opens ([onNavigate]). Without the location permission the camera first shows the service
 * area: the first zone with a badge, else the vehicles.
 */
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
    zones: State<List<ZoneEntityState>?>,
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
                is LocationSettingsPendingIntentCenterUser ->
                    resolutionLauncher.launch(IntentSenderRequest.Builder(event.pendingIntent).build())
                is CenterLocation -> if (selectedVehicle.value == null) MapGeometry.moveCameraToLocation(map, event.location)
                is CenterLatLngBounds -> MapGeometry.animateWithPadding(padding, map, event.latLngBounds)
                is NavigationTarget -> onNavigate(event)
            }
        }
    }
}
