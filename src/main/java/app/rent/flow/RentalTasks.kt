package app.rent.flow

import tormevan.rider.data.rent.Booking
import tormevan.rider.data.rent.RentalVehicle
import tormevan.rider.data.rent.RentalVehiclesBody
import tormevan.rider.data.rent.RentalVehiclesResponse

/** The rental map's selection state: the car category chosen, and the clock's version it was chosen in. */
data class HomeState(val selectedCategoryId: Int?, val version: Int)

/** The rider's running rental and its car (both null when none runs), for [home]. */
data class CurrentRental(val ride: Booking?, val vehicle: RentalVehicle?, val home: HomeState? = null)

/** Reads the running rental from the server; the last answer stays in the repository for [RideFallbackTask]. */
class RideFetchTask(private val homeState: suspend () -> HomeState, private val repository: RentalRepository) :
    suspend () -> CurrentRental {
    override suspend fun invoke(): CurrentRental {
        val home = homeState()
        val answer = repository.api.fetchCurrentRide(repository.fleetId, null)
        return CurrentRental(answer.rental, answer.vehicle ?: answer.rental?.vehicle, home).also { repository.lastRental = it }
    }
}

/** When the server can't be read: the running rental last read. */
class RideFallbackTask(private val repository: RentalRepository) : suspend () -> CurrentRental? {
    override suspend fun invoke(): CurrentRental? = repository.lastRental
}

/** Reads the rental cars around the rider (the body [request] gives) from the server. */
class VehicleFetchTask(private val repository: RentalRepository, private val request: () -> RentalVehiclesBody) :
    suspend () -> RentalVehiclesResponse {
    override suspend fun invoke(): RentalVehiclesResponse =
        repository.api.fetchVehicleMapPins(request()).also { repository.lastVehicles = it }
}

/** When the server can't be read: the cars last read. */
class VehicleFallbackTask(private val repository: RentalRepository) : suspend () -> RentalVehiclesResponse? {
    override suspend fun invoke(): RentalVehiclesResponse? = repository.lastVehicles
}
