/*
 * Ride screen action that asks for navigation to the given coordinates.
 */
package app.map.rental

import tormevan.core.data.map.Coordinates

data class Navigate(
    val coordinates: Coordinates
) : RideScreenAction
