package tormevan.app.ui.screens.home.taxi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tormevan.rider.data.taxi.Place

/**
 * Opens the route panel of the where-to-go screen with the route's waypoints: choosing a place
 * there runs the select step, closing it the close step.
 */
class TaxiRouteLauncher {
    private val shown = MutableStateFlow<List<Place>?>(null)

    /** The waypoints the open panel shows; null while it is closed. */
    val waypoints: StateFlow<List<Place>?> = shown.asStateFlow()
    private var onSelect: (() -> Unit)? = null
    private var onClose: (() -> Unit)? = null

    fun launch(scope: CoroutineScope, initialWaypoints: List<Place>, onPlaceSelect: () -> Unit, onPanelClose: () -> Unit) {
        shown.value = initialWaypoints
        onSelect = onPlaceSelect
        onClose = onPanelClose
    }

    /** The rider chose a place in the panel. */
    fun selectPlace() {
        onSelect?.invoke()
        close()
    }

    fun close() {
        shown.value = null
        onClose?.invoke()
    }
}
