package app.rentalscreens

/** The rental place picker asks to be left. */
data object RentSelectLocationAction
