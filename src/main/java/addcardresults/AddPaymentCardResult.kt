package addcardresults

/** What the add-card dialog hands back: the card that the rider is to add, if one was named. */
data class AddPaymentCardResult(val cardId: String?) : java.io.Serializable
