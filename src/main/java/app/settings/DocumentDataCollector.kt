package app.settings

/** The reaction test's name for the screens' request launcher. */
typealias DocumentDataCollector = app.rider.nav.FlowCollector
