package tormevan.app.ui.screens.addpromocode

/** The add-promo-code screen's arguments: the service it was opened from. */
data class AddPromoArgs(val serviceType: String = "SHARING")
