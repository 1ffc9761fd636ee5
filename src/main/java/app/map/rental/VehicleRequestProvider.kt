package app.map.rental

import tormevan.core.data.map.Coordinates
import tormevan.rider.data.rent.RentalVehiclesBody

/** The map-pins request: the chosen car category and the rider's position (0,0 while unknown). */
class VehicleRequestProvider(private val viewModel: RentViewModel) : () -> RentalVehiclesBody {
    override fun invoke(): RentalVehiclesBody {
        val location = viewModel.locationSource.location.value
        val coordinates = if (location != null) Coordinates(location.latitude, location.longitude) else Coordinates()
        return RentalVehiclesBody(viewModel.selectedCategoryId.value?.toString(), coordinates)
    }
}
