/*
 * Holds an ended ride's vehicle id and control-flow text; Serializable.
 */
package app.ride

import java.io.Serializable

data class EndRideResult(
    val vehicleId: Int,
    val controlFlow: String
) : Serializable
