/*
 * The Loading object comes first, then Success carrying the texts, pricing flags, vehicle type,
 * picture and rating that the sheet shows.
 */
package tormevan.app.ui.screens.vehiclepricing

/** The pricing sheet: Loading until the backend answers. */
sealed class VehiclePricingUiState {
    object Loading : VehiclePricingUiState()

    data class Success(
        val title: String,
        val description: String,
        val isPricePerKm: Boolean,
        val isSingleKm: Boolean,
        val vehicleTypeName: String?,
        val imageUrl: String?,
        val vehicleRating: Double?,
    ) : VehiclePricingUiState()
}
