package tormevan.app.ui.screens.paymentaddcard

/** The add-card dialog's arguments: the service it was opened from, and where to return. */
data class AddPaymentCardArgs(
    val serviceType: String = "SHARING",
    val returnRoute: String? = null,
    val paymentStatusRouteCode: String? = null,
)
