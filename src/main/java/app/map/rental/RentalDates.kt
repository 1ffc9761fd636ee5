package app.map.rental

/**
 * Both dates default to empty strings and are passed on unchanged.
 */
data class RentalDates(
    val startDate: String = "",
    val endDate: String = ""
)
