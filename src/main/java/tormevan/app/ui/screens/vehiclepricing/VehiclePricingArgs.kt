package tormevan.app.ui.screens.vehiclepricing

import com.squareup.moshi.JsonClass

/**
 * The vehicle whose pricing is shown: the sharing vehicle (null for a rental model), its model, a
 * rental's pickup and return zones and period, whether it has pricing packages and the package
 * picked, and the zone it stands in (null when none).
 */
@JsonClass(generateAdapter = true)
data class VehiclePricingArgs(
    val vehicleId: Int?,
    val vehicleModelId: Int,
    val startZoneId: Int?,
    val endZoneId: Int?,
    val startDate: String?,
    val endDate: String?,
    val hasPricingPackages: Boolean,
    val selectedPackageId: Int,
    val zoneId: Int?,
) {
    /** The callers' form: a set bit of defaults (bit n for argument n + 1) takes that argument's default. */
    constructor(
        vehicleId: Int?, vehicleModelId: Int, startZoneId: Int?, endZoneId: Int?, startDate: String?, endDate: String?,
        hasPricingPackages: Boolean, selectedPackageId: Int, zoneId: Int?, defaults: Int, @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        if ((defaults and 1) != 0) null else vehicleId, vehicleModelId,
        if ((defaults and 4) != 0) null else startZoneId, if ((defaults and 8) != 0) null else endZoneId,
        if ((defaults and 16) != 0) null else startDate, if ((defaults and 32) != 0) null else endDate,
        (defaults and 64) == 0 && hasPricingPackages, if ((defaults and 128) != 0) 0 else selectedPackageId,
        if ((defaults and 256) != 0) null else zoneId,
    )
}
