package map

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The home map as the home's tabs draw on it: the Google map the home shell shows, the space its
 * bars and sheets take, and the moments its camera comes to rest.
 */
class LocationState(val map: GoogleMap) {
    /** Keeps the map's controls and camera target clear of the top bar and of the bottom bar with the sheet above it. */
    fun updatePadding(context: Context, topBarHeight: Int, bottomBarHeight: Int, sheetHeight: Int) {
        map.setPadding(0, topBarHeight, 0, bottomBarHeight + sheetHeight)
    }

    /** Calls [onIdle] each time the camera stops moving, while the screen is started. */
    suspend fun onCameraIdle(lifecycle: Lifecycle, onIdle: () -> Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            suspendCancellableCoroutine<Unit> { waiting ->
                map.setOnCameraIdleListener { onIdle() }
                waiting.invokeOnCancellation { map.setOnCameraIdleListener(null) }
            }
        }
    }
}
