/*
 * Enables or disables the map container from each zone UI state. A lock screen, pre-zone blocking
 * or a pending map reset disables it, and so does any state other than ZoneState.
 */
package app.map.zone

import kotlinx.coroutines.flow.FlowCollector
import tormevan.app.features.map.MapFragment

internal suspend fun ZoneStateCollector(mapFragment: MapFragment) {
    val stateFlow = mapFragment.zoneStateViewModel!!.uiState
    stateFlow.collect(
        FlowCollector { uiState ->
            val disableInteractions =
                (uiState as? ZoneUiState.ZoneState)?.let { it.isLockScreenShown || it.isPreZoneBlocking || it.shouldResetMap }
                    ?: true
            val mapView = mapFragment.binding?.mapContainer ?: return@FlowCollector
            mapView.isEnabled = !disableInteractions
        },
    )
}
