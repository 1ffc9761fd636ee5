package storage

/** The app's preference store, as the taxi ride screen names it. */
typealias DataSourceHolder = app.prefs.PreferenceStore
