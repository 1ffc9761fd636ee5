package tormevan.app.data.user

/** The promo code screens' name for a redeemed promo code. */
typealias PromoCodeResponse = tormevan.rider.data.user.PromoCodeResponse
