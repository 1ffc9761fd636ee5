package tormevan.app.data.vehicle

/**
 * What riding a vehicle costs: a title and one line per price (unlock, per minute, the zone's rule),
 * the same prices in groups (a group's price and its rates), and the banners of the sheet's header.
 */
data class VehiclePricingResponse(
    val title: String,
    val descriptions: List<String> = emptyList(),
    val isPricePerKm: Boolean? = null,
    val isSingleKm: Boolean? = null,
    val vehicleTypeName: String? = null,
    val imageUrl: String? = null,
    val vehicleRating: Double? = null,
    val groups: List<PriceGroup> = emptyList(),
    val subtitle: String? = null,
    val promotion: String? = null,
    val warning: String? = null,
    val notice: String? = null,
    val isSubscribed: Boolean? = null,
    val hasOffer: Boolean? = null,
) {
    /** A price (name and value, "Riding" and "0.15 EUR / min") and the rates under it. */
    data class PriceGroup(val name: String, val value: String, val prices: List<Price> = emptyList())

    data class Price(val name: String, val value: String)
}
