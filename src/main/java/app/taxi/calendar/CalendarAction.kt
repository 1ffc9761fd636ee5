package app.taxi.calendar

/** The taxi calendar asks to be left. */
data object CalendarAction
