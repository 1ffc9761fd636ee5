package vehicles

/** The start-ride screen's name for the backend's vehicle endpoints. */
typealias VehicleService = vehicle.VehicleApi
