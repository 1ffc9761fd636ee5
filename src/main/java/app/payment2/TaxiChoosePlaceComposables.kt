/*
 * Compose UI for choosing a taxi stop on a map, plus string helpers for bracketed key paths and
 * ASCII case handling. renderChoosePlaceScreen collects the TaxiChoosePlaceOnMapViewModel flows
 * and works out whether the stop is first, last or in between. It feeds renderPlaceCard, which
 * lays out the stop icon above a bottom card, and renderPlaceSection, which launches the map
 * effects. Only the Start position observes vehicles and manages markers; the other positions
 * prepare the map and watch for camera idle.
 */
package app.payment2

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.google.android.gms.maps.model.LatLng

import java.util.LinkedHashMap

import tormevan.app.ui.screens.home.taxi.chooseonmap.TaxiChoosePlaceOnMapArgs
import tormevan.rider.data.taxi.Place

object TaxiChoosePlaceComposables {
    @Composable
    fun renderPlaceSection(
        locationState: LocationState?,
        viewModel: RideViewModel,
        onCameraIdle: (LatLng) -> Unit,
        onMapLoaded: () -> Unit,
        position: TaxiStopPosition,
        place: Place?
    ) {
        // Nothing to drive until the map is available.
        if (locationState == null) {
            // Returning before any effect is registered means none of the effects below start
            // until a recomposition supplies a non-null locationState.
            return
        }
        val context: Context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // This effect is keyed on Unit, so showInitialPlace sees place only as it was when the
        // effect first launched; later changes to place do not rerun it.
        LaunchedEffect(Unit) {
            showInitialPlace(place, locationState, onMapLoaded)
        }
        if (position == TaxiStopPosition.Start) {
            val markerOffsetPx = with(LocalDensity.current) { 2.dp.toPx() }
            // The list is held in remembered state so the dispose block below can hand the same
            // list to releaseMarkers.
            val vehicles = remember { mutableStateOf(emptyList<Any>()) }
            // Keyed on vehicleFilter, so changing the filter cancels this observation and starts a
            // new one; the map-move effect below restarts the same way.
            LaunchedEffect(lifecycleOwner, viewModel.vehicleFilter) {
                observeVehicles(lifecycleOwner, viewModel, locationState, markerOffsetPx, vehicles)
            }
            val markerManager = remember { MarkerManager() }
            LaunchedEffect(lifecycleOwner, viewModel.vehicleFilter) {
                observeMapMoves(lifecycleOwner, locationState, onCameraIdle, markerManager, context, viewModel)
            }
            // onDispose runs when vehicleFilter changes or the section leaves composition, and
            // passes the remembered markerManager and vehicles to releaseMarkers.
            DisposableEffect(viewModel.vehicleFilter) {
                onDispose {
                    releaseMarkers(markerManager, vehicles)
                }
            }
            LaunchedEffect(Unit) {
                attachMarkers(locationState, markerManager)
            }
        } else {
            LaunchedEffect(Unit) {
                prepareMap(locationState)
            }
            LaunchedEffect(lifecycleOwner) {
                observeCameraIdle(lifecycleOwner, locationState, onCameraIdle)
            }
        }
        LaunchedEffect(Unit) {
            configureMap(locationState)
        }
    }

    @Composable
    fun renderStopIcon(modifier: Modifier, position: TaxiStopPosition) {
        Box(modifier) {
            Icon(painterResource(2131231393), null, tint = LocalAppColors.current.accent)
            // The overlay is chosen by ordinal, one resource per TaxiStopPosition constant in
            // declaration order. A constant with ordinal 3 or more would throw
            // NoWhenBranchMatchedException here.
            val resId: Int = when (position.ordinal) {
                0 -> 2131231396
                1 -> 2131231395
                2 -> 2131231394
                else -> throw NoWhenBranchMatchedException()
            }
            Icon(painterResource(resId), null, tint = Color.White)
        }
    }

    @Composable
    fun renderChoosePlaceScreen(
        state: TaxiChoosePlaceOnMapViewModel,
        viewModel: RideViewModel,
        onSelect: Function1<Place, Unit>
    ) {
        val isSearching by state.isSearching.collectAsState()
        val place by state.place.collectAsState()
        val canConfirm by state.canConfirm.collectAsState()
        // Kept as a State rather than delegated, so the onMapLoaded lambda below reads the map
        // value when it is called, not the value captured at composition.
        val locationState = state.mapHolder.map.collectAsState()
        val args: TaxiChoosePlaceOnMapArgs = state.args
        // Recomputed only when args changes. With three stops, index 0 gives Start, 2 gives End
        // and 1 gives Mid. With a single stop, index 0 is Start because that test comes first.
        val position = remember(args) {
            val index = args.index
            if (index == 0) {
                TaxiStopPosition.Start
            } else if (index == args.stops.size - 1) {
                TaxiStopPosition.End
            } else {
                TaxiStopPosition.Mid
            }
        }
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val topInsetPx by viewModel.topInsetPx.collectAsState()
        renderPlaceCard(
            { height: Int -> viewModel.onCardHeightChanged(height) },
            position,
            place,
            isSearching,
            state::onConfirm,
            canConfirm,
            topInsetPx
        )
        renderPlaceSection(
            locationState.value,
            viewModel,
            state::choosePlaceOnMapReverseGeocode,
            { state.onMapLoaded(locationState.value) },
            position,
            place
        )
        LaunchedEffect(lifecycle, state) {
            observeSelectionResult(state, lifecycle, onSelect, viewModel)
        }
        LaunchedEffect(lifecycle, viewModel) {
            observeMapState(viewModel, lifecycle, state, locationState)
        }
    }

    @Composable
    fun renderPlaceCard(
        onCardHeightChanged: (Int) -> Unit,
        position: TaxiStopPosition,
        place: Place?,
        isSearching: Boolean,
        onConfirm: () -> Unit,
        canConfirm: Boolean,
        topInsetPx: Int
    ) {
        val formatter = LocalPlaceFormatter.current
        Column {
            val topInset = with(LocalDensity.current) { topInsetPx.toDp() }
            Spacer(Modifier.padding(top = 4.dp).height(topInset))
            // Two weight-1 spacers split the leftover height evenly, keeping the stop icon midway
            // between the top inset and the card.
            Spacer(Modifier.weight(1.0f, true))
            renderStopIcon(
                Modifier.padding(bottom = 60.dp).height(60.dp).align(Alignment.CenterHorizontally),
                position
            )
            Spacer(Modifier.weight(1.0f, true))
            // onSizeChanged reports the card height in pixels each time it changes, and the height
            // is forwarded through onCardHeightChanged.
            Card(
                modifier = Modifier.fillMaxWidth(1.0f).padding(top = 4.dp)
                    .onSizeChanged { onCardHeightChanged(it.height) },
                shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 14.dp)
            ) {
                PlaceCardContent(formatter, place, isSearching, onConfirm, canConfirm, position)
            }
        }
    }

    // Flattens nested maps into bracketed key paths, e.g. "a[b][c]".
    fun flattenMapInto(map: Map<*, *>, prefix: String, out: LinkedHashMap<FieldIdentifier, String?>) {
        // Entries are written in visiting order, and a nested map's entries are inserted at the
        // point where that map is met. Values that are not null, String or Map are skipped. Keys
        // are cast to String, so any other key type throws ClassCastException.
        for (entry in map.entries) {
            val value = entry.value
            if (value == null) {
                out[FieldIdentifier.fromKey(joinKeyPath(prefix, entry.key as String))] = null
                continue
            }
            if (value is String) {
                out[FieldIdentifier.fromKey(joinKeyPath(prefix, entry.key as String))] = entry.value as String
                continue
            }
            if (value is Map<*, *>) {
                // Recurses with the joined path as the new prefix: {"a": {"b": "x"}} with prefix
                // "" yields the entry "a[b]" -> "x".
                flattenMapInto(entry.value as Map<*, *>, joinKeyPath(prefix, entry.key as String), out)
            }
        }
    }

    /**
     * An empty visitorName marks a top-level key, so prefix is returned unchanged. Otherwise
     * prefix is bracketed, so "a" and "b" give "a[b]".
     */
    fun joinKeyPath(visitorName: String, prefix: String): String {
        if (visitorName.length == 0) {
            return prefix
        }
        return visitorName + "[" + prefix + "]"
    }

    // ASCII-only case-insensitive comparison.
    fun equalsIgnoreCase(instance: String, other: String): Boolean {
        val length = instance.length
        if (instance === other) {
            return true
        }
        if (length != other.length) {
            return false
        }
        for (index in 0 until length) {
            val first = instance[index]
            val second = other[index]
            if (first != second) {
                // Setting bit 0x20 maps both 'A' and 'a' to 97, so after subtracting 97 any ASCII
                // letter lands in 0..25, and the pair matches when both land on the same value. A
                // non-letter such as '1' gives 49 - 97, which wraps to a char of at least 26 and
                // fails the check.
                val folded = ((first.code or 0x20) - 97).toChar()
                if (folded >= '\u001a' || folded != ((second.code or 0x20) - 97).toChar()) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Scans for the first uppercase ASCII letter and only then copies into a char array,
     * converting from that index on. With no such letter the same string instance is returned. XOR
     * with 0x20 turns 'A' (65) into 'a' (97).
     */
    fun toLowerCaseAscii(charValue: String): String {
        val length = charValue.length
        var index = 0
        while (index < length) {
            val current = charValue[index]
            if (current >= 'A' && current <= 'Z') {
                val chars = charValue.toCharArray()
                while (index < length) {
                    val c = chars[index]
                    if (c >= 'A' && c <= 'Z') {
                        chars[index] = (c.code xor 0x20).toChar()
                    }
                    index++
                }
                return String(chars)
            }
            index++
        }
        return charValue
    }

    /**
     * Works like toLowerCaseAscii in reverse: XOR with 0x20 turns 'a' (97) into 'A' (65), and a
     * string with no lowercase ASCII letter comes back as the same instance.
     */
    fun toUpperCaseAscii(firstChar: String): String {
        val length = firstChar.length
        var index = 0
        while (index < length) {
            val current = firstChar[index]
            if (current >= 'a' && current <= 'z') {
                val chars = firstChar.toCharArray()
                while (index < length) {
                    val c = chars[index]
                    if (c >= 'a' && c <= 'z') {
                        chars[index] = (c.code xor 0x20).toChar()
                    }
                    index++
                }
                return String(chars)
            }
            index++
        }
        return firstChar
    }
}
