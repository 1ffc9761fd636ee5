package dimens

/** The app's shared spacing under the name the taxi order sheet gives it. */
typealias Dimens = app.ui.theme.Dimens
