package app.map

/** The rental home asks for its tutorial. */
data object OpenRentalTutorial
