package app.support

/** The support area picker asks to be left. */
data object SupportSelectAreaAction
