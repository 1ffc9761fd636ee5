/*
 * Compose pieces of the where-to-go screen's route editor. WaypointEditor draws one text field per
 * entry of waypointStates, with move and remove buttons in edit mode. Below the fields come the
 * edit and clear actions, a progress bar and the found places. Every change goes out through
 * callbacks carrying the field's index, so the caller owns and updates the list.
 * RouteHeaderActions offers the add button, and the small helpers wrap the back-stack route, route
 * equality and system-bar insets.
 */
package app.ride.routes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.places.ui.PlaceSearchViewModel
import app.places.ui.WaypointUiState
import strings.StringResolver

/** The where-to-go screen's route destination pattern, as the back-stack entry names it. */
internal val androidx.navigation.NavBackStackEntry.route: String? get() = destination.route

/** Whether [route] is the destination pattern [pattern]. */
internal fun matchesRoute(route: String, pattern: String): Boolean = route == pattern

/** Keeps the content clear of the system bars on the sides and at the bottom. */
internal fun Modifier.insetPadding(): Modifier = systemBarsPadding()

/** Keeps the content below the status bar. */
internal fun Modifier.statusBarInset(): Modifier = statusBarsPadding()

/** The top bar's action: add a stop before the destination, while the route has room and is not being edited. */
@Composable
internal fun RowScope.RouteHeaderActions(
    waypointStates: SnapshotStateList<WaypointUiState>,
    maxWaypoints: Int,
    isEditMode: Boolean,
    waypointCount: Int,
    onAddWaypoint: () -> Unit,
) {
    // last() throws on an empty list, so waypointStates needs at least one entry. The add button
    // shows only when not editing, when waypointCount is below maxWaypoints and when the last
    // field already has a place. For example, with maxWaypoints 5 and 5 fields it is hidden.
    if (!isEditMode && waypointCount < maxWaypoints && waypointStates.last().place != null) {
        TextButton(onClick = onAddWaypoint) { Text("+") }
    }
}

/**
 * The route's fields (pick-up, stops, destination), each searched as it is typed, with the places
 * found for the focused one below. In edit mode each stop can be moved up or down or removed.
 */
@Composable
internal fun WaypointEditor(
    waypointStates: SnapshotStateList<WaypointUiState>,
    onMoveWaypoint: (Int, Int) -> Unit,
    resolver: StringResolver,
    onWaypointTextChanged: (Int, TextFieldValue) -> Unit,
    waypointCount: Int,
    onEditRoute: () -> Unit,
    onWaypointFocused: (Int) -> Unit,
    onRemoveWaypoint: (Int) -> Unit,
    showRouteActions: Boolean,
    onClearAll: () -> Unit,
    isLoading: Boolean,
    isEditMode: Boolean,
    waypoints: List<PlaceSearchViewModel.Waypoint>,
    keyboardController: SoftwareKeyboardController?,
    onSuggestionClick: (Int) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        waypointStates.forEachIndexed { index, field ->
            val hint = when (index) {
                // Index 0 is matched first, so a single field (waypointCount 1) is labelled
                // pick-up, not destination. With three fields the labels run pick-up, stop,
                // destination.
                0 -> resolver.resolve("taxi.choose.destination.pick.up.location")
                waypointCount - 1 -> resolver.resolve("taxi.choose.destination.destination")
                else -> resolver.resolve("taxi.add.stop")
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The field's text comes from the state list, so an edit shows only once the
                // caller updates that entry. The field reports its index on every edit and
                // whenever it gains focus.
                OutlinedTextField(
                    value = field.text,
                    onValueChange = { onWaypointTextChanged(index, it) },
                    placeholder = { Text(hint) },
                    singleLine = true,
                    modifier = Modifier.weight(1f).onFocusChanged { if (it.isFocused) onWaypointFocused(index) },
                )
                if (isEditMode) {
                    // Up is hidden for the first field and down for the field at waypointCount -
                    // 1, so onMoveWaypoint always gets a from and a to index between 0 and
                    // waypointCount - 1.
                    if (index > 0) TextButton(onClick = { onMoveWaypoint(index, index - 1) }) { Text("\u2191") }
                    if (index < waypointCount - 1) TextButton(onClick = { onMoveWaypoint(index, index + 1) }) { Text("\u2193") }
                    TextButton(onClick = { onRemoveWaypoint(index) }) { Text("\u00d7") }
                }
            }
        }
        if (showRouteActions) {
            Row {
                TextButton(onClick = onEditRoute) { Text(resolver.resolve("taxi.edit.route")) }
                TextButton(onClick = onClearAll) { Text(resolver.resolve("taxi.clear.route")) }
            }
        }
        if (isLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        // Each found place shows its text, with its address underneath when that is non-empty. A
        // tap hides the keyboard first, then passes the place's index in waypoints to
        // onSuggestionClick.
        waypoints.forEachIndexed { index, found ->
            Column(
                modifier = Modifier.fillMaxWidth().clickable {
                    keyboardController?.hide()
                    onSuggestionClick(index)
                }.padding(vertical = 10.dp)
            ) {
                Text(found.text, style = MaterialTheme.typography.bodyLarge)
                found.place?.address?.takeIf { it.isNotEmpty() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
    }
}
