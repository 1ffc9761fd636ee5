package tormevan.app.ui.screens.rentalcarlist

import tormevan.rider.data.rent.RentVehicleModel

/** A row of the car list: a model and its price for the period. */
data class CarType(val model: RentVehicleModel, val price: String?)
