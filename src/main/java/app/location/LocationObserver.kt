package app.location

/** The map screens' name for the app's rider location observer. */
typealias LocationObserver = tormevan.app.location.RiderLocationObserver
