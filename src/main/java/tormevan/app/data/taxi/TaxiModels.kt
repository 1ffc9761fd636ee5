// The taxi models under the second package name that some screens import: the same classes as
// tormevan.rider.data.taxi, which the taxi service answers with.
package tormevan.app.data.taxi

typealias Place = tormevan.rider.data.taxi.Place
typealias PlaceSuggestion = tormevan.rider.data.taxi.PlaceSuggestion
typealias ScheduledRide = tormevan.rider.data.taxi.ScheduledRide
typealias TaxiScheduledRidesResponse = tormevan.rider.data.taxi.TaxiScheduledRidesResponse
typealias TaxiRideStatus = tormevan.rider.data.taxi.TaxiRideStatus
typealias TaxiRideResponseSuccess = tormevan.rider.data.taxi.TaxiRideResponseSuccess
typealias TaxiRideResponseError = tormevan.rider.data.taxi.TaxiRideResponseError
typealias TaxiOperationalZone = tormevan.rider.data.taxi.TaxiOperationalZone
typealias TaxiGetStatusResponseSuccess = tormevan.rider.data.taxi.TaxiGetStatusResponseSuccess
typealias TaxiGetStatusResponseError = tormevan.rider.data.taxi.TaxiGetStatusResponseError
