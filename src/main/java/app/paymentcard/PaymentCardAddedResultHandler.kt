package app.paymentcard

/** What the card-added dialog hands back: that a card was added (the screen below reads its methods again). */
object PaymentCardAddedResultHandler : cardresults.PaymentCardAddedResult
