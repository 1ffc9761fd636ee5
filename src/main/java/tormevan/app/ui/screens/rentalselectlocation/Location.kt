/*
 * Immutable id-and-title pair; Moshi generates its JSON adapter from the annotation.
 */
package tormevan.app.ui.screens.rentalselectlocation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
    val id: Int,
    val title: String
)
