package vehicletype

/** A vehicle type on the map: its id, its name (the vehicles' vehicleType) and how many of it are shown. */
data class VehicleTypeInfo(val typeId: Int, val name: String?, val count: Int)
