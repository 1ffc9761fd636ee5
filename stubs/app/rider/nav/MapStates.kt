// Stand-ins for the map's Compose state holders of Google's maps-compose library (not served here; play-services-maps
// 19.2.0 is): the camera position and a marker position that the map screens keep, and the tag a map view carries
// of its own lifecycle (its component callbacks and lifecycle registry).
package app.rider.nav

import android.content.ComponentCallbacks
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraPositionState(var position: CameraPosition)

class LatLngState(var position: LatLng)

class LifecycleTag(val callbacks: ComponentCallbacks, val registry: MapLifecycle)

/** The map view's lifecycle registry: [state] is its current state. */
class MapLifecycle(private val registry: LifecycleRegistry) {
    val state: Lifecycle.State get() = registry.currentState

    fun setState(state: Lifecycle.State) {
        registry.currentState = state
    }
}
