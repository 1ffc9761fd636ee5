package dialog

/** The dialog that tells the promo code was redeemed: whether it shows, and the backend's message. */
data class PromoCodeRedeemedDialogData(val isVisible: Boolean = false, val message: String? = null)
