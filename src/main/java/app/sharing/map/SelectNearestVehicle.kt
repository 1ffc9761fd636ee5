/*
 * Resolves a tap on the map against the session's cluster, vehicle and indexed markers and stops
 * at the first match. A cluster adds search radius circles, a vehicle queues its id on
 * pendingRetry, and an indexed marker calls onVehicleIndex. A tap that matches none of these picks
 * the nearest zone.
 */
package app.sharing.map

import androidx.compose.runtime.MutableState as e0_2
import app.map.ActiveRideMode
import app.map.MapMode
import app.payment2.MarkerHitTester
import app.payment2.RideMapOverlays
import app.payment2.distanceTo
import location.LocationState
import markers.MapMarker
import ui.t

internal suspend fun SelectNearestVehicle(
	viewModel: SharingViewModel,
	target: MapMarker,
	map: LocationState,
	onPointSelected: Function1<*, *>,
	store: MapViewModel,
	mode: MapMode,
	sharingEnabled: e0_2<Boolean?>,
	onVehicleIndex: (Int) -> Unit,
) {
	val session = viewModel.userSession
	// A tap on tappedMarker is resolved by its screen point rather than by marker identity, and it
	// is ignored if there is no point.
	if (session.tappedMarker == target) {
		val point = session.tapPoint ?: return
		// Only true checks clusters; false or null goes to the vehicle and index checks instead.
		if (sharingEnabled.value == true) {
			val marker = session.clusterMarkers.markerAt(point, map.projection())
			if (marker != null) {
				RideMapOverlays.addSearchRadiusCircles(map, marker)
				return
			}
		} else {
			if (viewModel.canSelectVehicle(false)) {
				val near = session.vehicleMarkers.entries.firstOrNull { MarkerHitTester.isHit(it.key, point, map.projection()) }
				if (near != null) {
					// A vehicle hit ends here even when combinedState is true and nothing is
					// queued.
					if (!(t(store.combinedState) as Boolean)) {
						viewModel.pendingRetry.p(null, near.value.id)
					}
					return
				}
			}
			for ((key, index) in session.markerIndices) {
				if (MarkerHitTester.isHit(key, point, map.projection())) {
					onVehicleIndex(index)
					return
				}
			}
		}
		// A dismissed prompt uses up the tap, so no zone is chosen.
		if (viewModel.dismissPendingPrompt()) return
		val latLng = map.projection().toLatLng(point)
		// Picks the zone with the smallest distanceTo the tapped LatLng; no nearby zone means no
		// dispatch.
		val nearest = session.zoneIndex.zonesNear(latLng).minByOrNull { distanceTo(it, latLng) }
		if (nearest != null) {
			RideMapOverlays.dispatchZoneClick(nearest, onPointSelected)
		}
		return
	}
	val marker = session.clusterMarkers.clusterFor(target)
	if (marker != null) {
		RideMapOverlays.addSearchRadiusCircles(map, marker)
		return
	}
	if (!session.vehicleMarkers.containsKey(target)) {
		if (session.markerIndices.containsKey(target)) {
			val activeRides = (viewModel.activeRideCount.value as Number).toInt()
			// onVehicleIndex runs when this is true: for example, 2 rides with an unlocked zone,
			// or any count outside ActiveRideMode. 2 rides, a locked zone and ActiveRideMode skip
			// it.
			val blocked = if (activeRides > 1) {
				!(viewModel.isZoneLocked.value as Boolean) || mode !is ActiveRideMode
			} else {
				mode !is ActiveRideMode
			}
			if (blocked) {
				session.markerIndices[target]?.let { onVehicleIndex(it) }
				return
			}
		}
		return
	}
	// As on the tap path, the vehicle id is queued only if selection is allowed and combinedState
	// is false.
	if (!viewModel.canSelectVehicle(false)) return
	if (!(t(store.combinedState) as Boolean)) {
		session.vehicleMarkers[target]?.let { viewModel.pendingRetry.p(null, it.id) }
	}
}
