package app.rateride

/** The rate-ride screen's ViewModel: the tormevan one of the same role fills this slot. */
typealias RateRideViewModel = tormevan.app.ui.screens.rateride.RateRideViewModel
