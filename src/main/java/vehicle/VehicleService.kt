package vehicle

/** The ride screens' name for the backend's vehicle endpoints. */
typealias VehicleService = VehicleApi
