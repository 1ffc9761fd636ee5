package tormevan.app.ui.screens.home.taxi.requestride

import tormevan.rider.data.taxi.Place

/** The request screen's arguments: the route's places, pick-up first and destination last. */
data class TaxiRequestRideArgs(val places: List<Place>)
