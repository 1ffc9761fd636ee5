package tormevan.app.ui.screens.vehiclepricing

import com.squareup.moshi.JsonClass

/** The vehicle whose pricing is shown, and the zone it stands in (null when none). */
@JsonClass(generateAdapter = true)
data class VehiclePricingArgs(val vehicleId: Int, val zoneId: Int? = null)
