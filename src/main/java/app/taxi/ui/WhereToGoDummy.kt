package app.taxi.ui

/** The taxi home asks for the where-to-go placeholder screen. */
data object WhereToGoDummy
