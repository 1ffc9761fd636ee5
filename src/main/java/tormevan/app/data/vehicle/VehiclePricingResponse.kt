package tormevan.app.data.vehicle

/** What riding a vehicle costs: a title and one line per price (unlock, per minute, the zone's rule). */
data class VehiclePricingResponse(
    val title: String,
    val descriptions: List<String> = emptyList(),
    val isPricePerKm: Boolean? = null,
    val isSingleKm: Boolean? = null,
    val vehicleTypeName: String? = null,
    val imageUrl: String? = null,
    val vehicleRating: Double? = null,
)
