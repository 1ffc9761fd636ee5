package cardresults

/** What the card-added dialog hands back to the screen below it. */
interface PaymentCardAddedResult : java.io.Serializable
