/*
 * Wraps one geocode call on the view model's api using the stored query, location and language.
 */
package app.sharing.map

import android.location.Location

class ReverseGeocoder(
    private val repository: SharingMapViewModel,
    private val query: String,
    private val location: Location?,
    private val language: String
) {
    /**
     * Longitude precedes latitude, and both are null without a location.
     */
    suspend operator fun invoke() = repository.api.geocode(
        0,
        query,
        location?.longitude,
        location?.latitude,
        language
    )
}
