/*
 * Composes the ride map's overlay layers and the ride option list, and holds two plain map
 * helpers. renderRideScreen remembers several state holders and fills them from two
 * lifecycle-bound observers, observeMapState and observeMapStyle, each keyed on the lifecycle and
 * map controller. It reads those states to drive the zone, parking, station and vehicle overlays,
 * composed in that order. A third effect routes map events through handleMapEvents and shares the
 * loading state with the observers. addSearchRadiusCircles frames the camera around a fixed
 * radius, and dispatchZoneClick forwards a shape's zone entity to a callback.
 */
package app.payment2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import geo.SphericalMath
import mapconfig.MapConfig
import com.google.android.gms.maps.model.LatLngBounds.Builder as BoundsBuilder
import mapmodel.MapCircle
import geo.ZonePolygon as MapShape
import app.map.LocationState as MapController
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.database.zone.ZoneEntity
import rideitem.RideOptionItem
import app.sharing.map.MapViewModel as RideMapNavigator
import ridemap.RideMapViewModel
import ridemap.handleMapEvents
import ridemap.observeMapState
import ridemap.observeMapStyle
import rideoption.RideOptionIdentifier
import ridestate.RideOptionsState
import theme.LocalAppColors
import theme.LocalAppDimensions

object RideMapOverlays {

    const val DEFAULT_FLAGS = 0

    @JvmStatic
    @Composable
    fun renderItemsWithDividers(
        enabled: Boolean,
        dayTripState: RideOptionsState,
        addBtnState: Set<*>,
        selectedOption: RideOptionIdentifier,
    ) {
        // Options are rendered in list order, with a divider between neighbours but none after the
        // last.
        dayTripState.options.forEachIndexed { index, option ->
            // The standard option gets a single line, all others up to six.
            val lines = if (option.identifier == RideOptionIdentifier.STANDARD) 1 else 6
            RideOptionItem(
                enabled,
                option,
                selectedIdentifiers = addBtnState,
                selectedIdentifier = selectedOption,
                maxLines = lines
            )
            // lastIndex is size minus one, so with three options dividers follow indices 0 and 1
            // only, and a single option gets none.
            val shouldAddDivider = index != dayTripState.options.lastIndex
            if (shouldAddDivider) {
                // Both the horizontal padding and the line thickness use the theme's small
                // dimension.
                HorizontalLine(
                    Modifier.padding(horizontal = LocalAppDimensions.current.small),
                    LocalAppColors.current.divider,
                    LocalAppDimensions.current.small
                )
            }
        }
    }

    @JvmStatic
    @Composable
    fun renderRideScreen(
        states: MapController,
        viewModel: RideMapViewModel,
        listItems: List<*>,
        parkingItems: List<*>,
        addBtnState: Boolean,
        slotTimesItems: List<*>,
        hasMerchantCodeObj: Boolean,
        rideItems: List<*>,
        cachedFareEstimate: RiderSettings?,
        selectedOption: SharingVehicle?,
        cacheStoreObj: List<*>,
        mapView: RideMapNavigator,
        onSlotSelected: (Any?) -> Unit,
        onPoiInfoClicked: (Any?) -> Unit,
        mapConfig: MapConfig,
    ) {
        val coroutineScope = rememberCoroutineScope()
        val lifecycleOwner = LocalLifecycleOwner.current
        val lifecycle = lifecycleOwner.lifecycle
        // Starts as null rather than false, and that null reaches the overlays as-is until
        // observeMapState sets a value.
        val isProcessingBalanceUpdate = remember { mutableStateOf<Boolean?>(null) }
        val isPayDialogShowing = remember { mutableStateOf<Boolean?>(null) }
        // Counter handed to observeMapState and read through intValue for ZonesOverlay, so a new
        // value recomposes the zones layer.
        val stateVersion = remember { mutableIntStateOf(0) }
        // The only state passed to both observers; ZonesOverlay receives its current value.
        val boolean2 = remember { mutableStateOf(false) }

        // Both observer effects restart when the lifecycle or the controller instance changes,
        // cancelling the earlier observation.
        LaunchedEffect(lifecycle, states) {
            observeMapState(
                lifecycle,
                states,
                viewModel,
                isProcessingBalanceUpdate,
                isPayDialogShowing,
                stateVersion,
                boolean2
            )
        }
        LaunchedEffect(lifecycle, states) {
            observeMapStyle(
                lifecycle,
                states,
                boolean2
            )
        }
        // Reading value here subscribes this composable to the state, so a change recomposes every
        // overlay that takes isLoading.
        val isLoading = isProcessingBalanceUpdate.value
        val value1 = boolean2.value
        ZonesOverlay(
            states,
            viewModel::onZoneInfoClick,
            viewModel.mapStyle.zoneColors,
            listItems,
            isLoading,
            stateVersion.intValue,
            value1
        )
        // Bound references to viewModel methods serve as the overlays' click callbacks.
        val value2 = viewModel::onParkingInfoClick
        val value3 = viewModel::onParkingClick
        ParkingsOverlay(
            states,
            value2,
            value3,
            parkingItems,
            isLoading,
            addBtnState
        )
        StationsOverlay(
            states,
            viewModel::onStationInfoClick,
            viewModel::onStationClick,
            slotTimesItems,
            isLoading,
            hasMerchantCodeObj
        )
        val gradientTypeInt = viewModel::onVehiclesInfoClick
        val vehicleMarkerHandler = viewModel::onVehicleMarkerEvent
        val boolean = viewModel::onVehicleFocus
        // Null-safe reads: with no settings, all three marker style values reach VehiclesOverlay
        // as null.
        val isBalanceReloadingInProgress = cachedFareEstimate?.markerIconStyle
        val isEligibleStatus = cachedFareEstimate?.markerLabelStyle
        val showMarkerLabels = cachedFareEstimate?.showMarkerLabels
        VehiclesOverlay(
            states,
            gradientTypeInt,
            viewModel::onVehicleClick,
            vehicleMarkerHandler,
            boolean,
            rideItems,
            isLoading,
            isBalanceReloadingInProgress,
            isEligibleStatus,
            showMarkerLabels,
            isPayDialogShowing.value,
            viewModel::onSelectedVehicleDismiss,
            selectedOption,
            viewModel.selectedVehicle,
            viewModel::onSelectedVehicleClick,
            cacheStoreObj
        )
        // Keyed only on states, unlike the observers, so a new lifecycle does not restart event
        // handling; it gets the loading state holder itself, not its current value.
        LaunchedEffect(states) {
            handleMapEvents(
                states,
                coroutineScope,
                mapView,
                viewModel,
                onPoiInfoClicked,
                mapConfig,
                isProcessingBalanceUpdate,
                onSlotSelected
            )
        }
    }

    @JvmStatic
    fun addSearchRadiusCircles(map: MapController, latLng: MapCircle) {
        // The bounds are built only from offsets of this center point.
        val center = latLng.center()
        val capsuleAreaBuilder = BoundsBuilder()
        // Bounds reaching 4.9 km from the center in each of the four cardinal directions.
        val radiusMeters = 4900.0
        // Bearings are degrees clockwise from north, so the four points span a box about 9.8 km
        // tall and wide around the center.
        listOf(0.0, 90.0, 180.0, 270.0).forEach { bearing ->
            capsuleAreaBuilder.include(
                SphericalMath.computeOffset(
                    center,
                    radiusMeters,
                    bearing
                )
            )
        }
        val capsuleArea = capsuleAreaBuilder.build()
        // The built box goes to cameraUpdateForBounds with a padding argument of 0.
        map.moveCamera(cameraUpdateForBounds(capsuleArea, 0))
    }

    @JvmStatic
    fun dispatchZoneClick(placeData: MapShape, callback: (Pair<ZoneEntity, MapShape>) -> Unit) {
        // Only shapes tagged with a ZoneEntity trigger the callback; any other tag, including
        // null, is ignored without error.
        val obj = placeData.tag()
        if (obj is ZoneEntity) {
            callback.invoke(Pair(obj, placeData))
        }
    }
}
