package tormevan.app.ui.screens.home.taxi

/** The taxi request's state: the schedule asked for (the day and time; none: now). */
typealias RequestTaxiRideViewState = app.collect.RideDetails
