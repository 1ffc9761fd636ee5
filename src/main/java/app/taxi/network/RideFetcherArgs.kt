/*
 * Pairs a nullable ride id with a waypoints flag, the same two values fetchRide sends as query
 * parameters.
 */
package app.taxi.network

public data class RideFetcherArgs(
    public val rideId: Int?,
    public val routeWaypointsRequired: Boolean
)
