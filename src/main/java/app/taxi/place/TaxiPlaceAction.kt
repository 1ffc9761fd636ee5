package app.taxi.place

/** What the taxi's place picker asks of the graph. */
sealed interface TaxiPlaceAction

/** Leave the map place picker. */
data object ChoosePlaceOnMap : TaxiPlaceAction

/** Go on to requesting the ride with [args]. */
data class TaxiRequestPlace(@JvmField val args: Any) : TaxiPlaceAction
