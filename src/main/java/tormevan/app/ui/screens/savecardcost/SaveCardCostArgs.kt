package tormevan.app.ui.screens.savecardcost

/** The save-card-cost dialog's arguments: the cost of saving a card and the route to pop back to, if any. */
data class SaveCardCostArgs(val cost: Double = 0.0, val currency: String? = null, val routeWithArgs: String? = null)
