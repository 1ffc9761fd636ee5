/*
 * Start and end dates of a rental as strings; both are empty by default.
 */
package app.map.rental

data class RentalDates(
    @JvmField val startDate: String = "",
    @JvmField val endDate: String = ""
)
