package tormevan.app.ui.screens.home.taxi.chooseonmap

import tormevan.rider.data.taxi.Place

/** The map place picker's arguments: the route's stops (an empty field is null) and the one being chosen. */
data class TaxiChoosePlaceOnMapArgs(val index: Int, val stops: List<Place?>)
