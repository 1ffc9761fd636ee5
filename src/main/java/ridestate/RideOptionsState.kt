package ridestate

import rideoption.RideOption

/** The ride options offered, in the order the list shows them. */
data class RideOptionsState(val options: List<RideOption>)
