package tormevan.app.ui.screens.paymentcardadded

/** The card-added dialog's arguments: the route to go back to (or, as the status route, pop), if any. */
data class PaymentCardAddedArgs(val backRoute: String? = null, val paymentStatusRouteCode: String? = null) {
    constructor(backRoute: String?) : this(backRoute, null)
}
