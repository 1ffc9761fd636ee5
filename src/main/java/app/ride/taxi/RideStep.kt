package app.ride.taxi

import tormevan.rider.data.taxi.TaxiRide

/** A ride as the taxi tab's tutorial bar tells it: no route yet, the rider's comment, or the place it is at. */
data class RideStep(val noRouteStep: Boolean, val comment: String?, val placeDetails: String?) {
    constructor(ride: TaxiRide) : this(ride.places.isEmpty(), ride.comment, ride.places.getOrNull(ride.currentStop ?: 0)?.place?.address)
}
