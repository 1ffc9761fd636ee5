package tormevan.rider.data.ridehistory

/** One finished ride of the rider's history; rating is null until rated. */
data class RideHistory(
    val id: Int,
    val vehicleName: String,
    val startedAt: Long,
    val endedAt: Long,
    val price: Double,
    val currency: String,
    val rating: Int? = null,
    val comment: String? = null,
    val type: String = "SHARING",
) {
    /** How long the ride took, in started minutes, as it was charged. */
    val durationMinutes: Int
        get() = maxOf(1L, (endedAt - startedAt + 59_999) / 60_000).toInt()
}

/** One page of the history, newest first. */
data class RideHistoryResponse(val rides: List<RideHistory> = emptyList(), val page: Int = 1, val hasMore: Boolean = false)
