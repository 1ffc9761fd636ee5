/*
 * Pairs a required fleet id with a booking id that may be null.
 */
package app.rent.flow

internal data class CurrentRideFetcherArgs(
    val bookingId: Int?,
    val fleetId: Int,
)
