package iu

/** The rating screen's name for the backend's vehicle endpoints. */
typealias VehicleService = vehicle.VehicleApi
