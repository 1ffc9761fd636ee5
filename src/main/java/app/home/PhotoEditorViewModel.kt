package app.home

/** The select-fleet screen's model (app.photo.PhotoEditorViewModel, SwitchingProvider 66) under the name the screen uses. */
typealias PhotoEditorViewModel = app.photo.PhotoEditorViewModel
