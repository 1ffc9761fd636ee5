package repository

/** The start-ride screen's name for the backend's vehicle endpoints. */
typealias VehicleRepository = vehicle.VehicleApi
