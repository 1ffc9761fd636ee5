package app.taxi.screens

/** The taxi ride screen's event: the rider cancels the ride. */
object TaxiRideEvent
