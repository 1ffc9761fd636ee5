/*
 * Pairs a field's TextFieldValue with a string id. The secondary constructor generates a random
 * UUID id.
 */
package app.places.ui

import androidx.compose.ui.text.input.TextFieldValue
import java.util.UUID

data class PlaceListItem(
    val id: String,
    val textFieldValue: TextFieldValue,
) {
    constructor(textFieldValue: TextFieldValue) : this(UUID.randomUUID().toString(), textFieldValue)
}
