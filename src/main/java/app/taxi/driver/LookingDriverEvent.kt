package app.taxi.driver

/** The looking-for-a-driver screen's event: the rider cancels the request. */
object LookingDriverEvent
