package app.dispatch2

/** The closest-availability sheet asks to be left. */
data object ClosestAvailabilityAction
