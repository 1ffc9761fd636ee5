package app.places.ui

import androidx.compose.ui.text.input.TextFieldValue
import tormevan.rider.data.taxi.Place

/** A field of the route as the where-to-go screen shows it: the typed text and, once one is chosen, its place. */
data class WaypointUiState(val text: TextFieldValue = TextFieldValue(), val place: Place? = null)
