package app.map.rental

import app.rent.flow.CurrentRental

/** A running rental freezes the rental period, and its car becomes the selected one. */
class RideLoadedHandler(private val viewModel: RentViewModel) : (CurrentRental) -> Unit {
    override fun invoke(rental: CurrentRental) {
        viewModel.isRideStarted = rental.ride != null
        if (rental.vehicle != null) viewModel.selectedVehicle = rental.vehicle
    }
}
