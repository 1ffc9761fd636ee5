package tormevan.app.data.vehicle

import tormevan.rider.data.vehicle.Parking

/** The parking places nearest the rider's last reported position, nearest first. */
data class ParkingPlacesResponse(val places: List<Parking> = emptyList())
