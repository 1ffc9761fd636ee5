/*
 * Suspends until getMapAsync hands over the map, then configures it and stores it on the fragment
 * and in the map view model. After that it starts the selection and zone-state collectors and
 * installs the touch listener on the map container.
 */
package app.map.zone

import E8.g_2
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.SupportMapFragment
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import tormevan.app.features.map.MapFragment

internal suspend fun CoroutineScope.MapReadyCoroutine(
    mapFragment: MapFragment,
    supportMapFragment: SupportMapFragment,
) {
    val lsMap = suspendCancellableCoroutine<g_2> { cont -> supportMapFragment.getMapAsync { map -> cont.resume(map) } }
    val uiSettings = lsMap.f()
    lsMap.i(false)
    uiSettings.n(false)
    uiSettings.o(false)
    lsMap.n { true }
    lsMap.m(ZoneMapListener())
    mapFragment.zoneMap = lsMap
    mapFragment.mapViewModel!!.map.o(lsMap)
    // The previous job is cancelled before a new one starts, so only one SelectionCollector runs
    // when this is called again.
    mapFragment.selectionJob?.cancel(null)
    mapFragment.selectionJob = launch { SelectionCollector(mapFragment) }
    // This collector is tied to the view lifecycle scope and ends with the view, while the
    // selection collector runs in the calling scope.
    mapFragment.viewLifecycleOwner.lifecycleScope.launch { ZoneStateCollector(mapFragment) }
    mapFragment.binding?.mapContainer?.setOnTouchListener(MapTouchListener(0, mapFragment))
}
