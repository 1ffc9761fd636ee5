package cards

/** A payment card's error as the card field shows it. */
data class CardError(@JvmField val message: String?)
