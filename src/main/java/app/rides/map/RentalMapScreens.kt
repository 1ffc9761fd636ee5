/*
 * Builds rental-vehicle map state and draws its markers. createVehicleFlow turns a list of names
 * into an ItemFlow that reports to a callback. RentalVehicleMapContent remembers a
 * RentalVehiclesLoader and a RentalMarkerUpdater2 and runs each as the block of its own
 * LaunchedEffect, each with different keys. showVehicleCard decides whether a marker needs
 * redrawing and draws it through drawVehicleMarker. It then clears the needsRedraw flag in the
 * marker's IconBundle, so unchanged data is not drawn again.
 */
package app.rides.map

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import app.map.rental.MapSizeListener
import app.map.rental.RentalMarkerUpdater2
import app.map.rental.RentalVehiclesLoader
import flows.ItemFlow
import functions.ActionCallback
import functions.EffectBlock
import icons.IconBundle
import kotlinx.coroutines.delay
import labels.LabelState
import location.LocationState
import maps.MapMarker
import markers.MapUtils
import storage.ItemHandler
import storage.SpecState
import ui.DeferredValue
import ui.ModeState
import ui.awaitBoth
import ui.awaitValues
import tormevan.rider.data.rent.RentalVehicle
import tormevan.rider.data.rent.RentalVehiclesResponse
import tormevan.rider.data.vehicle.MapIcons

object RentalMapScreens {

    fun createVehicleFlow(
        itemHandler: ItemHandler,
        names: Array<String>,
        callback: (Any?) -> Unit
    ): ItemFlow {
        val tracker = itemHandler.tracker
        var labelState: LabelState? = null
        val namesCopy = names.copyOf()
        val core = tracker.core
        // resolve returns a pair of resolved names and their int ids; the two casts throw
        // ClassCastException if the pair holds other types.
        val pair = core.resolve(namesCopy)
        val resolvedNames = pair.first as Array<String>
        val ids = pair.second as IntArray
        val spec = SpecState(core, ids, resolvedNames, null)
        val deferred: DeferredValue = ModeState(spec)
        val itemConfig = tracker.itemConfig
        // Without an itemConfig the flow waits on the ModeState alone; with one, awaitBoth also
        // waits on a LabelState built from the config's events and the same resolved names.
        if (itemConfig != null) {
            val events = itemConfig.events
            labelState = LabelState(13, events, resolvedNames)
        }
        val flow =
            awaitValues(if (labelState != null) awaitBoth(deferred, labelState) else deferred, -1, 2)
        return ItemFlow(flow, itemHandler, callback, 0)
    }

    fun drawVehicleMarker(
        marker: MapMarker,
        context: Context,
        vehicle: RentalVehicle,
        zoom: Float,
        label: String,
        selected: Boolean,
        icons: MapIcons
    ) {
        // The zoom is applied to the marker first, then MapUtils.drawMarker draws it with a
        // MapSizeListener bound to that same marker.
        marker.setZoom(zoom)
        MapUtils.drawMarker(
            marker,
            context,
            vehicle,
            icons,
            MapSizeListener(marker, 0),
            label,
            selected
        )
    }

    const val DEFAULT_FLAGS = 0
    var initialized = false
    var instance: Any? = null

    /**
     * Prints to standard error with an SLF4J prefix; a null message is printed as the text null by
     * the string template.
     */
    fun logSlf4j(message: String?) {
        System.err.println("SLF4J: $message")
    }

    @Composable
    fun RentalVehicleMapContent(
        locationState: LocationState,
        onSelect: ActionCallback,
        onVehicleSelected: (RentalVehicle?) -> Unit,
        effect: EffectBlock,
        onFailure: (RentalVehicle) -> Unit,
        response: RentalVehiclesResponse,
        label: String,
        onUnavailable: ActionCallback,
        selectedVehicle: RentalVehicle,
        nearestVehicle: RentalVehicle?,
        onRetry: (String) -> Unit,
        vehicles: List<RentalVehicle>
    ) {
        // Constant false, used as both a remember key and a LaunchedEffect key, so it never causes
        // a rebuild or a restart by itself.
        val flag = false
        val context = LocalContext.current
        val lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keys for the loader effect: a change in any of them cancels the running load and starts
        // the loader again.
        val keys = arrayOf(locationState, response, flag, label, lifecycle)
        // Remembered against every input the loader captures, plus a constant 10.0f key, so a new
        // loader is built whenever one of them changes.
        val loader = remember(
            flag,
            label,
            response,
            lifecycle,
            onSelect,
            onUnavailable,
            onVehicleSelected,
            selectedVehicle,
            context,
            10.0f,
            locationState,
            effect
        ) {
            RentalVehiclesLoader(
                label,
                response,
                lifecycle,
                onSelect,
                onUnavailable,
                onVehicleSelected,
                selectedVehicle,
                context,
                locationState,
                effect,
                null
            )
        }
        // LaunchedEffect restarts only when its own keys change. If only a callback such as
        // onSelect changes, a new loader is remembered, but the running effect keeps the loader it
        // started with.
        LaunchedEffect(*keys, block = loader)
        val updater = remember(
            label,
            onSelect,
            nearestVehicle,
            selectedVehicle,
            onRetry,
            vehicles,
            flag,
            onFailure,
            context,
            10.0f,
            response
        ) {
            RentalMarkerUpdater2(
                label,
                onSelect,
                nearestVehicle,
                selectedVehicle,
                onRetry,
                vehicles,
                onFailure,
                context,
                response,
                null
            )
        }
        // This effect restarts only when the location, selected vehicle or label changes. A new
        // vehicles list or nearestVehicle alone builds a new updater, but the running effect keeps
        // the earlier one.
        LaunchedEffect(locationState, selectedVehicle, label, block = updater)
    }

    /**
     * Redraws the marker when the category or status differs or a redraw was requested.
     */
    suspend fun showVehicleCard(
        context: Context,
        marker: MapMarker,
        cardState: IconBundle,
        vehicle: RentalVehicle,
        nearestVehicle: RentalVehicle,
        selectedVehicleId: Int?,
        zoom: Float,
        selectedZoom: Float,
        label: String,
        icons: MapIcons
    ) {
        // Only nearestVehicle is ever drawn; vehicle serves only as the baseline for the category
        // and status comparison.
        val sameCategory = nearestVehicle.category == vehicle.category
        if (!sameCategory || nearestVehicle.status != vehicle.status || cardState.needsRedraw) {
            // Selected styling needs selectedVehicleId to equal nearestVehicle.id. With id 7 and
            // nearest id 7, the marker is drawn at selectedZoom with label and selected true. With
            // nearest id 8, or with no selected id, it is drawn at zoom with the fixed label and
            // selected false.
            if (selectedVehicleId != null) {
                val intVal = selectedVehicleId
                if (nearestVehicle.id == intVal) {
                    drawVehicleMarker(
                        marker,
                        context,
                        nearestVehicle,
                        selectedZoom,
                        label,
                        true,
                        icons
                    )
                } else {
                    drawVehicleMarker(
                        marker,
                        context,
                        nearestVehicle,
                        zoom,
                        "212121",
                        false,
                        icons
                    )
                }
            } else {
                drawVehicleMarker(
                    marker,
                    context,
                    nearestVehicle,
                    zoom,
                    "212121",
                    false,
                    icons
                )
            }
            marker.update(cardState.copy(needsRedraw = false))
            // Suspends for 1 ms after each redraw, so other coroutines get a turn before the
            // caller continues.
            delay(1L)
        }
    }
}
